package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * Buy-intent call that replaces a subscription.
 */
public class n implements Callable<Bundle> {
    public n(l client, r params, String sku) {
    }

    @Override
    public Bundle call() {
        return Unavailable.bundle();
    }
}
