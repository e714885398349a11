/*
 * Moves one view vertically frame by frame. When the value reaches targetY, it removes the view,
 * unpauses the game and counts a round, and it ends the activity past a fixed round limit.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;

public class GuessingBalloonRiseListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuessingGameActivity activity;
    public final View view;
    public final int targetY;

    public GuessingBalloonRiseListener(GuessingGameActivity activity, View view, int targetY) {
        super();
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Once the activity is marked finished, frames stop moving the view.
        if (this.view != null && this.activity.isFinished) {
            if (this.view != null) {
                this.view.clearAnimation();
            }
            return;
        }
        float f = (Float) animation.getAnimatedValue();
        this.view.setTranslationY(f);
        // This is an exact float match, so removal depends on the animator ending on exactly
        // targetY.
        if (f == ((float) this.targetY)) {
            ViewGroup group = (ViewGroup) this.view.getParent();
            // After removal the parent is null, so a repeated final frame cannot count a round
            // twice.
            if (group != null) {
                group.removeView(this.view);
                this.activity.paused = false;
                // This is a post-increment, so r is the count before this round: with roundCount
                // at 13, r is 13 and the activity finishes.
                int r = this.activity.roundCount++;
                if (r >= 13) {
                    this.activity.paused = false;
                    this.activity.finish();
                }
            }
        }
    }
}
