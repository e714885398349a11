package app.pager.transform;

import android.view.View;

/**
 * Subclasses report whether paging stays enabled; by default it is off.
 */
public abstract class PageTransformerBase implements b.q.a.b_2.k {
    public abstract void b(View page, float position);

    public boolean isPagingEnabled() {
        return false;
    }
}
