package c.c.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * Listener of ad events; the stand-in sends none.
 */
public class a_2 {
}
