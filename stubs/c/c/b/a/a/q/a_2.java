package c.c.b.a.a.q;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * Video events of a mediation adapter.
 */
public interface a_2 {
}
