package com.google.ads.mediation;

import c.c.b.a.e.a.t6;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * A mediation adapter that holds the listener it was given; by default one that ignores every event.
 */
public abstract class AbstractAdViewAdapter {
    public c.c.b.a.a.q.b.a_2 listener = new t6();

    public static c.c.b.a.a.q.b.a_2 zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }
}
