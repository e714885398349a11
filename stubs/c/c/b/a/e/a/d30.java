package c.c.b.a.e.a;

import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * The interstitial's delegate; it has no ad manager, so it is never ready.
 */
public class d30 {
    public Manager e;

    /** The ad manager that says whether an ad has loaded. */
    public interface Manager {
        boolean n1() throws RemoteException;
    }
}
