package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;

/**
 * Drives a rising balloon. At targetY the balloon is removed and counted, and the activity finishes
 * once the count passes 13.
 */
public class PuzzlePartBalloonRiseListener implements ValueAnimator.AnimatorUpdateListener {
    public final PuzzlePartGameActivity activity;
    public final View view;
    public final int targetY;

    public PuzzlePartBalloonRiseListener(PuzzlePartGameActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Once the activity is finishing, frames no longer move or remove the view.
        if (view != null && activity.isFinishing) {
            if (view != null) view.clearAnimation();
            return;
        }
        float translateValue = (Float) valueAnimator.getAnimatedValue();
        view.setTranslationY(translateValue);

        // Removal needs a frame whose value equals targetY exactly.
        if (translateValue == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                activity.isPaused = false;
                // Post-increment: the activity finishes on the removal that finds removedBalloonCount
                // already at 13.
                if (activity.removedBalloonCount++ >= 13) {
                    activity.isPaused = false;
                    activity.finish();
                }
            }
        }
    }
}
