/*
 * Handles a tap on a balloon in GuessingGameActivity. The first tap marks the view selected so
 * repeat taps do nothing, replaces the activity's shared musicPlayer with a pop or comedy sound,
 * and animates the view. When the animation ends the balloon is detached and the activity's
 * roundCount advances, which finishes the activity after enough removals.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;

public class BalloonClickListener implements View.OnClickListener {

    public final GuessingGameActivity activity;
    public final boolean comedySound;
    public final ImageButton balloon;

    public BalloonClickListener(GuessingGameActivity activity,
                                boolean comedySound, ImageButton balloon) {
        this.activity = activity;
        this.comedySound = comedySound;
        this.balloon = balloon;
    }

    public void onClick(final View view) {
        if (!view.isSelected()) {
            view.setSelected(true);
            // The old player is stopped and released first so it does not keep playing or stay
            // allocated. MediaPlayer.create can return null, which is why the player is checked
            // before start.
            if (activity.musicPlayer != null) {
                activity.musicPlayer.stop();
                activity.musicPlayer.release();
                activity.musicPlayer = null;
            }
            activity.musicPlayer = MediaPlayer.create(activity,
                    comedySound ? R.raw.main_sound_comedy_missle_launch :
                    R.raw.main_balloon_blow2);
            if (activity.musicPlayer != null && !activity.musicPlayer.isPlaying())
                activity.musicPlayer.start();
            // The comedy style grows the view to 1.5x, fades it to half opacity and raises it 300
            // px over 800 ms. Otherwise the view grows and fades out fully in 250 ms without
            // moving.
            view.animate().scaleX(1.5f).scaleY(1.5f)
                    .alpha(comedySound ? 0.5f : 0f)
                    .translationY(comedySound ? -300 : view.getTranslationY())
                    .setDuration(comedySound ? 800 : 250)
                    .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewGroup parent = (ViewGroup) balloon.getParent();
                    if (parent != null) {
                        parent.removeView(balloon);
                        // The value before the increment is compared. Counting from 0, the
                        // fourteenth removal sees 13 and finishes the activity.
                        if (activity.roundCount++ >= 13) {
                            activity.paused = false;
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
