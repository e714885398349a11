package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

/**
 * Two-tap quit. The first tap selects the quit button, plays a slide sound and slides the button
 * down; a tap while it is selected finishes the activity.
 */
public class QuizSlideOrExitListener implements View.OnClickListener {
    public final QuizGameActivity activity;

    public QuizSlideOrExitListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.quitButton.isSelected()) {
            // Release the previous effect player before replacing it, so only one is held.
            if (activity.nextPlayer != null) {
                activity.nextPlayer.stop();
                activity.nextPlayer.release();
                activity.nextPlayer = null;
            }
            activity.nextPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            // MediaPlayer.create returns null when the sound cannot be prepared.
            if (activity.nextPlayer != null) {
                activity.nextPlayer.start();
            }
            activity.quitButton.setSelected(true);
            // Slides 40% of the view height over 500 ms, e.g. 0 to 40 px for a 100 px view.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, v.getHeight() * 0.4f);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new QuizAnimatorUpdateListener(activity, v));
            animator.start();
            activity.animateScaleWithPivot(v, 1.0f, 1.0f, 500L, activity.density);
        } else {
            // Set before finish() so pending rounds and sounds that check exiting stop.
            activity.exiting = true;
            activity.finish();
        }
    }
}
