/*
 * Rotates each page about its vertical axis, hinged on the edge that faces the centre page.
 */
package app.pager.transform;

import android.view.View;

public class RotateYTransformer extends PageTransformerBase {
    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(position < 0.0f ? (float) view.getWidth() : 0.0f);
        view.setPivotY(((float) view.getHeight()) * 0.5f);
        // At position -0.5 the page turns -45°; at ±1 it stands edge-on.
        view.setRotationY(90.0f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
