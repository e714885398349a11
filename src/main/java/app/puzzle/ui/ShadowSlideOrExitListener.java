/*
 * A two-step exit control for ShadowPuzzleGameActivity. The first tap plays a slide sound, marks
 * the activity's quitButton selected and slides the tapped view down and to the left. A second tap
 * sets isDestroyed and finishes the activity. The selected state is read from quitButton, not from
 * the tapped view.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

public class ShadowSlideOrExitListener implements View.OnClickListener {
    public final ShadowPuzzleGameActivity activity;

    public ShadowSlideOrExitListener(ShadowPuzzleGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        if (!activity.quitButton.isSelected()) {
            if (activity.nextPlayer != null) {
                activity.nextPlayer.stop();
                activity.nextPlayer.release();
                activity.nextPlayer = null;
            }
            activity.nextPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            if (activity.nextPlayer != null)
                activity.nextPlayer.start();
            activity.quitButton.setSelected(true);
            // The slide runs from 0 to 40% of the view's height over 500 ms. For a 200 px view it
            // ends 80 px down and, through ShadowSlideListener, 20 px left.
            final float distance = v.getHeight() * .4F;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, distance);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ShadowSlideListener(activity, v));
            animator.start();
            activity.animateScale(v, 1.0F, 1.0F, 500, activity.screenDensity);
        } else {
            activity.isDestroyed = true;
            activity.finish();
        }
    }
}
