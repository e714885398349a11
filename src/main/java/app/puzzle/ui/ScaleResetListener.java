/*
 * Animator listener for GuessingGameActivity that returns a view to full size when an animation
 * ends, but only if the scale values given at construction were below 1.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;

public class ScaleResetListener implements Animator.AnimatorListener {
    public final GuessingGameActivity activity;
    public final float scaleX;
    public final float scaleY;
    public final View view;

    public ScaleResetListener(GuessingGameActivity activity, float scaleX, float scaleY, View view) {
        this.activity = activity;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The stored scaleX and scaleY are tested, not the view's current scale. With 0.8 and 1.2
        // both axes are reset to 1. With 1.2 and 1.3 the view keeps the scale the animation left.
        if (scaleX < 1.0f || scaleY < 1.0f) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
