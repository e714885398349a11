/*
 * Leaves every page untransformed while reporting paging as enabled.
 */
package app.pager.transform;

import android.view.View;

public class NoOpTransformer extends PageTransformerBase {
    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    public void transformPage(View view, float position) {
    }
}
