package c.a.a.a;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * The fixed results of a launch.
 */
public final class t {
    public static final s g = make(-2);
    public static final s j = make(5);
    public static final s k = make(5);
    public static final s l = make(0);
    public static final s m = make(-1);
    public static final s n = make(-3);
    public static final s o = make(-2);
    public static final s p = make(-2);

    private static s make(int code) {
        s.b_2 builder = s.a();
        builder.a = code;
        builder.b = "";
        return builder.a();
    }
}
