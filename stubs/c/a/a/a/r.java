package c.a.a.a;

/**
 * Stand-in for the Play Billing library (not the real service): billing is never ready here, so nothing is bought.
 * Parameters of a buy flow.
 */
public class r {
    public w a;
    public String b;
    public String c;
    public String d;
    public boolean e;
    public int f;
    public String g;
}
