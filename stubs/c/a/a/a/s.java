package c.a.a.a;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * A billing result: a response code and a debug message.
 */
public class s {
    public int a;
    public String b;

    public static b_2 a() {
        return new b_2();
    }

    /** Builder of a result. */
    public static class b_2 {
        public int a;
        public String b;

        public s a() {
            s result = new s();
            result.a = a;
            result.b = b;
            return result;
        }
    }
}
