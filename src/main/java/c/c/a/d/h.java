/*
 * Relays video-started and video-completed events from the wrapped AbstractAdViewAdapter to the
 * listener returned by its zza method. Both methods follow the same steps: fetch and cast the
 * listener, log a main-thread note and the event name, then call a method on its field a with the
 * adapter wrapped in c.c.b.a.c.b_2.
 */
package c.c.a.d;

import android.os.RemoteException;

import c.c.b.a.e.a.t6;

public final class h implements c.c.b.a.a.q.a_2 {

    public final com.google.ads.mediation.AbstractAdViewAdapter a;

    public h(com.google.ads.mediation.AbstractAdViewAdapter adapter) {
        this.a = adapter;
    }

    public final void b() {
        c.c.b.a.a.q.b.a_2 listener = com.google.ads.mediation.AbstractAdViewAdapter.zza(this.a);
        t6 mediationListener = (t6) listener;
        // A missing listener ends the call with a NullPointerException before anything is logged.
        if (mediationListener == null) {
            throw null;
        }
        c.c.b.a.b.j.b_2.c("#008 Must be called on the main UI thread.");
        c.c.b.a.b.j.b_2.f1("Adapter called onVideoStarted.");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            mediationListener.a.X2(new c.c.b.a.c.b_2<>(this.a));
        } catch (RemoteException e) {
            // A failed remote call is logged and swallowed, so the method returns normally.
            c.c.b.a.b.j.b_2.j1("#007 Could not call remote method.", e);
        }
    }

    public final void a() {
        c.c.b.a.a.q.b.a_2 listener = com.google.ads.mediation.AbstractAdViewAdapter.zza(this.a);
        t6 mediationListener = (t6) listener;
        if (mediationListener == null) {
            throw null;
        }
        c.c.b.a.b.j.b_2.c("#008 Must be called on the main UI thread.");
        c.c.b.a.b.j.b_2.f1("Adapter called onVideoCompleted.");
        try {
            if (false) {
                throw (RemoteException) null;
            }
            mediationListener.a.C3(new c.c.b.a.c.b_2<>(this.a));
        } catch (RemoteException e) {
            c.c.b.a.b.j.b_2.j1("#007 Could not call remote method.", e);
        }
    }
}
