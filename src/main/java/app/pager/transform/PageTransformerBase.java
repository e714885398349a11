/*
 * Base class for the pager page transformers; paging stays disabled unless a subclass overrides
 * isPagingEnabled.
 */
package app.pager.transform;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

public abstract class PageTransformerBase implements ViewPager.PageTransformer {
    public abstract void transformPage(View page, float position);

    public boolean isPagingEnabled() {
        return false;
    }
}
