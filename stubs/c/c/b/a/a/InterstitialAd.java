package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.e.a.d30;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * A full-screen ad that never loads, so it is never ready and shows nothing.
 */
public class InterstitialAd {
    public final d30 a = new d30();
    public a_2 listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** Asks for an ad: none comes. */
    public void loadAd() {
    }

    /** Shows the ad: there is none to show. */
    public void e() {
    }
}
