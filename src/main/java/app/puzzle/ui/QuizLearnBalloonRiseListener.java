/*
 * Each frame sets the view's vertical translation. When a frame lands exactly on targetY, the view
 * leaves its parent, the activity is unlocked and removedBalloonCount rises, finishing the
 * activity once the count was 13 or more.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

/**
 * Drives a rising quiz balloon, then removes and counts it on arrival.
 */
public class QuizLearnBalloonRiseListener implements ValueAnimator.AnimatorUpdateListener {
    public final QuizLearnActivity activity;
    public final View view;
    public final int targetY;

    public QuizLearnBalloonRiseListener(QuizLearnActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View v = this.view;
        // After the activity reports finished, each frame only clears the view's animation and
        // returns without moving it.
        if (v != null && this.activity.finished) {
            v.clearAnimation();
            return;
        }
        float y = (float) animation.getAnimatedValue();
        this.view.setTranslationY(y);
        // The exact float comparison depends on the final frame landing on targetY; all other
        // frames stop here.
        if (y != this.targetY) return;
        ViewGroup parent = (ViewGroup) this.view.getParent();
        if (parent != null) {
            parent.removeView(this.view);
            QuizLearnActivity quiz = this.activity;
            quiz.isLocked = false;
            int count = quiz.removedBalloonCount;
            quiz.removedBalloonCount = count + 1;
            if (count >= 13) {
                quiz.isLocked = false;
                quiz.finish();
            }
        }
    }
}
