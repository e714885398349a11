package c.c.b.a.a.q.b;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * A mediation listener.
 */
public interface a_2 {
}
