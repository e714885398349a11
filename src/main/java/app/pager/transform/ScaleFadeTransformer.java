/*
 * Enlarges pages and fades them as they move away from the centre, hiding pages more than one page
 * away.
 */
package app.pager.transform;

import android.view.View;

public class ScaleFadeTransformer extends PageTransformerBase {
    @Override
    public void transformPage(View view, float position) {
        float scaleFactor = Math.abs(position) + 1.0f;
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setPivotX(0.5f * ((float) view.getWidth()));
        view.setPivotY(0.5f * ((float) view.getHeight()));
        // At position 0.5 the scale is 1.5 and the alpha 0.5; at ±1 the alpha reaches 0.
        view.setAlpha((position < -1.0f || position > 1.0f) ? 0.0f : 1.0f - (scaleFactor - 1.0f));
        if (position == -1.0f) {
            view.setTranslationX(((float) view.getWidth()) * -1.0f);
        }
    }
}
