/*
 * Ad callback for MainActivity that extends c.c.b.a.a.a_2; the callbacks a, b, d and f do nothing,
 * and only e acts, calling e on interstitialAd when the delegate's n1 returns true.
 */
package app.puzzle.ui;

import android.os.RemoteException;

import c.c.b.a.e.a.d30;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class MainAdListener extends c.c.b.a.a.a_2 {
    public final MainActivity activity;

    public void a() {
    }

    public void b(int i) {
    }

    public void d() {
    }

    public void f() {
    }

    public MainAdListener(MainActivity instance) {
        this.activity = instance;
    }

    public void e() {
        if (this.activity.interstitialAd != null) {
			d30 delegate = this.activity.interstitialAd.a;
			boolean ready;
            try {
                ready = false;
                if (delegate.e != null) {
                    ready = delegate.e.n1();
                }
            } catch (RemoteException e) {
                c.c.b.a.b.j.b_2.j1("#008 Must be called on the main UI thread.", e);
                ready = false;
            }
            if (ready) {
                this.activity.interstitialAd.e();
            }
        }
    }
}
