package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

/**
 * Moves a celebration rocket or bubble with the animator. At targetY it is removed and counted,
 * and the activity finishes once all ten are gone.
 */
public class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WoodPuzzleGameActivity activity;
    public final View view;
    public final int targetY;

    public SlideUpdateListener(WoodPuzzleGameActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Once the activity is destroyed, frames no longer move, remove or count the view.
        if (view != null && activity.destroyed) {
            view.clearAnimation();
            return;
        }
        float value = (float) animation.getAnimatedValue();
        view.setTranslationY(value);

        // Removal needs a frame whose value equals targetY exactly.
        if (value == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // A button already removed by a tap is not counted again.
            if (parent != null) {
                parent.removeView(view);
                // Post-increment, shared with the tap listeners: starting from 0, the tenth
                // removal sees 9 and finishes the activity.
                if (activity.removedBalloonCount++ >= 9) {
                    activity.muted = false;
                    activity.finish();
                }
            }
        }
    }
}
