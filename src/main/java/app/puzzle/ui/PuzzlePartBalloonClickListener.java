package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageButton;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;

/**
 * Handles a tap on a floating balloon: plays a sound, animates the balloon away, removes it, and
 * finishes the activity after enough removals.
 */
public class PuzzlePartBalloonClickListener implements View.OnClickListener {

    public final PuzzlePartGameActivity activity;
    public final boolean isRocket;
    public final ImageButton button;

    public PuzzlePartBalloonClickListener(PuzzlePartGameActivity activity, boolean isRocket, ImageButton button) {
        this.activity = activity;
        this.isRocket = isRocket;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Selected marks a balloon that was already tapped, so a second tap cannot restart the sound
        // or the animation.
        if (!view.isSelected()) {
            view.setSelected(true);


            // replace any playing sound with the click sound
            if (activity.mPlayerStatic != null) {
                activity.mPlayerStatic.stop();
                activity.mPlayerStatic.release();
                activity.mPlayerStatic = null;
            }

            // create returns null when the sound cannot be loaded. The tap then runs silently.
            activity.mPlayerStatic = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
            if (activity.mPlayerStatic != null && !activity.mPlayerStatic.isPlaying())
                activity.mPlayerStatic.start();

            // Rockets rise 300 pixels while fading to half. Bubbles swell to 1.9 and fade out
            // in place.
            view.animate().scaleX(isRocket ? 1.5f : 1.9f).scaleY(!isRocket ? 1.9f : 1.5f)
                    .alpha(isRocket ? 0.5f : 0.f).translationY(isRocket ? -300f : view.getTranslationY()).setDuration(isRocket ? 800 : 199)
                    .setInterpolator(isRocket ? new AnticipateInterpolator() : new LinearOutSlowInInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // A null parent means the button is already gone, so the count is not bumped
                    // twice.
                    ViewGroup parent = (ViewGroup) button.getParent();
                    if (parent != null) {
                        parent.removeView(button);
                        // Post-increment: the activity finishes on the removal that finds
                        // removedBalloonCount already at 13.
                        if (activity.removedBalloonCount++ >= 13) {
                            activity.isPaused = false;
                            activity.finish();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }
}
