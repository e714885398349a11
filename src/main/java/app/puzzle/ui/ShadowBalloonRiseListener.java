/*
 * Moves a balloon upward frame by frame from a float ValueAnimator. On the frame whose value
 * equals targetY exactly, it removes the view and counts the removal in the activity's
 * removedBalloonCount.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

public class ShadowBalloonRiseListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShadowPuzzleGameActivity activity;
    public final int targetY;
    public final View view;

    public ShadowBalloonRiseListener(ShadowPuzzleGameActivity activity, View flyOut, int destinationY) {
        this.activity = activity;
        this.view = flyOut;
        this.targetY = destinationY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // After the activity's isDestroyed flag is set, frames only clear the view's animation and
        // return.
        if (view != null && this.activity.isDestroyed) {
            if (view != null) {
                view.clearAnimation();
            }
            return;
        }

        float deltaY = (float) animation.getAnimatedValue();
        view.setTranslationY(deltaY);

        if (deltaY == ShadowBalloonRiseListener.this.targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();

            if (parent != null) {
                parent.removeView(view);
                // isReady is cleared on every removal, not only the last, so the flag drops as
                // soon as any balloon leaves.
                this.activity.isReady = false;

                // The count is tested before it rises: the removal that sees 13 or more finishes
                // the activity.
                if (this.activity.removedBalloonCount++ >= 13) {
                    this.activity.isReady = false;
                    this.activity.finish();
                }
            }
        }
    }
}
