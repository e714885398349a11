package com.google.ads.mediation;

import c.c.b.a.e.a.t6;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * A mediation adapter whose listener ignores every event.
 */
public abstract class AbstractAdViewAdapter {
    private static final t6 LISTENER = new t6();

    public static c.c.b.a.a.q.b.a_2 zza(AbstractAdViewAdapter adapter) {
        return LISTENER;
    }
}
