package c.a.a.a;

import android.os.Bundle;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * The answer of the absent store service to any buy-intent call: code 3, billing unavailable.
 */
final class Unavailable {
    static Bundle bundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 3);
        bundle.putString("DEBUG_MESSAGE", "Billing is not available");
        return bundle;
    }
}
