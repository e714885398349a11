package c.c.b.a.b.j;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * Checks and logs.
 */
public final class b_2 {
    /** A main-thread check in the SDK; nothing to check here. */
    public static void c(String message) {
    }

    public static void f1(String message) {
        System.err.println("Ads: " + message);
    }

    public static void j1(String message, Throwable error) {
        System.err.println("Ads: " + message + " " + error);
    }
}
