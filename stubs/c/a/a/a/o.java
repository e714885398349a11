package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * Plain buy-intent call.
 */
public class o implements Callable<Bundle> {
    public o(l client, String sku, String type) {
    }

    @Override
    public Bundle call() {
        return Unavailable.bundle();
    }
}
