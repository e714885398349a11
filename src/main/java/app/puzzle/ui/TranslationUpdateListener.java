package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameTextActivity;

/**
 * Moves a celebration bubble with the animator. At targetY the bubble is removed and counted, and
 * the activity finishes after enough removals.
 */
public class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MemoryGameTextActivity activity;
    public final View view;
    public final int targetY;

    public TranslationUpdateListener(MemoryGameTextActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Once the activity is exiting, frames no longer move, remove or count the view.
        if (view != null && activity.exiting) {
            view.clearAnimation();
            return;
        }
        float value = (float) animation.getAnimatedValue();
        view.setTranslationY(value);

        // Removal needs a frame whose value equals targetY exactly.
        if (value == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // A bubble already removed by a tap is not counted again.
            if (parent != null) {
                parent.removeView(view);
                activity.animating = false;
                // Post-increment, shared with the tap listener: the removal that finds removedBalloonCount
                // already at 13 finishes the activity.
                if (activity.removedBalloonCount++ >= 13) {
                    activity.animating = false;
                    activity.finish();
                }
            }
        }
    }
}
