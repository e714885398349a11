package c.c.b.a.c;

/**
 * Stand-in for the Google Mobile Ads SDK (not the real service): no ad is ever loaded or shown.
 * Wraps an object to hand it across.
 */
public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
