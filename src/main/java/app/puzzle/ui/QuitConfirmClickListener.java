/*
 * Two-step quit for GuessingGameActivity: the first tap, while quitButton is not selected, plays a
 * slide sound, marks it selected and animates the tapped view; a second tap sets isFinished and
 * finishes the activity.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;

public class QuitConfirmClickListener implements View.OnClickListener {

    public final GuessingGameActivity activity;

    public QuitConfirmClickListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!this.activity.quitButton.isSelected()) {
            if (this.activity.musicPlayer != null) {
                this.activity.musicPlayer.stop();
                this.activity.musicPlayer.release();
                this.activity.musicPlayer = null;
            }
            this.activity.musicPlayer = MediaPlayer.create(this.activity, R.raw.main_sound_slide_short);
            if (this.activity.musicPlayer != null) {
                this.activity.musicPlayer.start();
            }
            this.activity.quitButton.setSelected(true);
            // The animator runs from 0 to 40% of the tapped view's height over 500 ms, for example
            // 0 to 40 for a 100-pixel view, each frame handled by GuessingQuitSlideListener.
            float viewHeight = ((float) view.getHeight()) * 0.4f;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, viewHeight);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new GuessingQuitSlideListener(this.activity, view));
            animator.start();
            this.activity.scaleViewWithPivot(view, 1.0f, 1.0f, 500L, this.activity.screenDensity);
            return;
        }
        // isFinished is set before finish so callbacks that check it, such as the guessing game's
        // sound listeners, stop at once.
        this.activity.isFinished = true;
        this.activity.finish();
    }
}
