package c.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * Buy-intent call with extra parameters.
 */
public class m implements Callable<Bundle> {
    public m(l client, int apiVersion, String sku, String type, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return Unavailable.bundle();
    }
}
