/*
 * Pages left of centre keep full size and shift by their width times the position. Pages right of
 * centre shrink and slide back by a quarter of that offset.
 */
package app.pager.transform;

import android.view.View;

public class ZoomOutSlideTransformer extends PageTransformerBase {
    @Override
    public void transformPage(View view, float position) {
        float height = (float) view.getHeight();
        float width = (float) view.getWidth();
        float scaleFactor = position < 0.0f ? 1.0f : Math.abs(1.0f - position);
        // At position 0.3 the scale is 0.7; at 0.8 it would be 0.2 but is clamped to 0.5.
        if (scaleFactor < 0.5f) {
            scaleFactor = 0.5f;
        }
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setPivotX(0.5f * width);
        view.setPivotY(0.5f * height);
        view.setTranslationX(position < 0.0f ? width * position : ((-width) * position) * 0.25f);
    }
}
