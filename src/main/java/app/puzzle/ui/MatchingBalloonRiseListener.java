/*
 * Moves a view up or down on each ValueAnimator frame; when the animated value reaches targetY, it
 * removes the view from its parent and counts it on MatchingGameActivity, which is finished once
 * enough views have gone. After the activity's isExiting flag is set, frames only clear the view's
 * animation.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;

public class MatchingBalloonRiseListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final int targetY;
    public final MatchingGameActivity activity;

    public MatchingBalloonRiseListener(MatchingGameActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (view != null && activity.isExiting) {
            if (view != null) {
                view.clearAnimation();
            }
            return;
        }
        float animatedValue = (float) animation.getAnimatedValue();
        view.setTranslationY(animatedValue);

        // Compared exactly as a float, so only a frame landing precisely on targetY removes the
        // view.
        if (animatedValue == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();
            // A view that is already detached is neither removed nor counted again.
            if (parent != null) {
                parent.removeView(view);
                activity.isReady = false;
                // This is a post-increment: it finishes when removedBalloonCount was already 13 or more
                // before this removal.
                if (activity.removedBalloonCount++ >= 13) {
                    activity.isReady = false;
                    activity.finish();
                }
            }
        }
    }
}
