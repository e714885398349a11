/*
 * Drives a view's alpha and scale from one ValueAnimator value: alpha equals the value and scale
 * is 2.5 minus it, so 1 to 0 fades out while growing from 1.5 to 2.5.
 */
package app.adapters;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * The listener to adjust alpha and scale upon animation update.
 */
public class ScaleAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    public final View view;

    public ScaleAlphaUpdateListener(QuizLearnAdapter adapter, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        view.setAlpha(value);
        view.setScaleX(2.5f - value);
        view.setScaleY(2.5f - value);
    }
}
