package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;

/**
 * Moves a celebration bubble with the animator. At targetY the bubble is removed and counted, and
 * the activity finishes after enough removals.
 */
public class MemoryBubbleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MemoryGameActivity activity;
    public final View view;
    public final int targetY;

    public MemoryBubbleAnimatorListener(MemoryGameActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Once the activity is destroyed, frames no longer move, remove or count the view.
        if (view != null && activity.isDestroyed) {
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
                // Post-increment, shared with the tap listener: the removal that finds removedBalloonCount
                // already at 13 finishes the activity.
                if (activity.removedBalloonCount++ >= 13) {
                    activity.finish();
                }
            }
        }
    }
}
