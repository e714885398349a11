package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

/**
 * Two-tap quit. The first tap selects the quit button, plays a slide sound and slides the button
 * down; a tap while it is selected finishes the activity.
 */
public class QuitClickListener implements View.OnClickListener {
    public final QuizLearnActivity activity;

    public QuitClickListener(QuizLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.quitButton.isSelected()) {
            // Release the previous player before replacing it, so only one player is held.
            if (activity.effectPlayer != null) {
                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }
            activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            // MediaPlayer.create returns null when the sound cannot be prepared.
            if (activity.effectPlayer != null) {
                activity.effectPlayer.start();
            }
            activity.quitButton.setSelected(true);
            // Slides 40% of the view height over 500 ms, e.g. 0 to 40 px for a 100 px view.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, v.getHeight() * 0.4f);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new QuizTranslateUpdateListener(activity, v));
            animator.start();
            activity.scaleView(v, 1.0f, 1.0f, 500L, activity.density);
        } else {
            // Set before finish() so pending callbacks that check finished stop.
            activity.finished = true;
            activity.finish();
        }
    }
}
