/*
 * Drives a quiz item's fly-out frame by frame. Each update sets the view's vertical offset to the
 * animated value, and the frame that reaches targetY removes the view, clears pendingFlag and
 * counts the removal in removedBalloonCount.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

public class QuizFlyOutAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final QuizGameActivity activity;
    public final int targetY;
    public final View view;

    public QuizFlyOutAnimator(QuizGameActivity activity, View flyOut, int destinationY) {
        this.activity = activity;
        this.view = flyOut;
        this.targetY = destinationY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Once the activity's exiting flag is set, frames only call clearAnimation and return,
        // without moving or removing the view.
        if (view != null && this.activity.exiting) {
            if (view != null) {
                view.clearAnimation();
            }
            return;
        }

        float deltaY = (float) animation.getAnimatedValue();
        view.setTranslationY(deltaY);

        // The float value must equal the int target exactly, so removal happens only on a frame
        // that lands precisely on targetY.
        if (deltaY == QuizFlyOutAnimator.this.targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();

            if (parent != null) {
                parent.removeView(view);
                this.activity.pendingFlag = false;

                // The count is tested before it rises: the removal that finds 13 or more finishes
                // the activity.
                if (this.activity.removedBalloonCount++ >= 13) {
                    this.activity.pendingFlag = false;
                    this.activity.finish();
                }
            }
        }
    }
}
