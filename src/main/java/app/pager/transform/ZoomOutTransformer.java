/*
 * Squeezes pages horizontally toward their outer edge, with the scale at 1 minus the distance from
 * centre; ±0.25 gives 0.75.
 */
package app.pager.transform;

import android.view.View;

public class ZoomOutTransformer extends PageTransformerBase {
    @Override
    public void transformPage(View view, float position) {
        float scaleX;
        view.setPivotX(position < 0.0f ? 0.0f : (float) view.getWidth());
        if (position < 0.0f) {
            scaleX = position + 1.0f;
        } else {
            scaleX = 1.0f - position;
        }
        view.setScaleX(scaleX);
    }
}
