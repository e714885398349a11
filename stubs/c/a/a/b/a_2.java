package c.a.a.b;

import android.os.Bundle;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * Reads response bundles and logs.
 */
public final class a_2 {
    /** Response code of a bundle; 6 (error) when there is none. */
    public static int f(Bundle bundle, String tag) {
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** Debug message of a bundle; empty when there is none. */
    public static String e(Bundle bundle, String tag) {
        String message = bundle == null ? null : bundle.getString("DEBUG_MESSAGE");
        return message == null ? "" : message;
    }

    public static void g(String tag, String message) {
        System.err.println(tag + ": " + message);
    }

    public static void h(String tag, String message) {
        System.err.println(tag + " warning: " + message);
    }
}
