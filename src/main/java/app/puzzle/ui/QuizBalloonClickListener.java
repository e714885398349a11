/*
 * Handles a tap on a balloon in QuizGameActivity. The first tap marks the view selected so repeat
 * taps do nothing, replaces the activity's shared nextPlayer with a pop or comedy sound, and
 * animates the view. When the animation ends the balloon is detached and removedBalloonCount
 * advances, which finishes the activity after enough removals.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

public class QuizBalloonClickListener implements View.OnClickListener {

    public final QuizGameActivity activity;
    public final boolean isComedySound;
    public final ImageButton imageButtonBalloon;

    public QuizBalloonClickListener(QuizGameActivity activity,
                                    boolean isComedySound, ImageButton imageButtonBalloon) {
        this.activity = activity;
        this.isComedySound = isComedySound;
        this.imageButtonBalloon = imageButtonBalloon;
    }

    @Override
    public void onClick(final View v) {
        if (!v.isSelected()) {
            v.setSelected(true);
            // The old player is released first so it does not keep playing. MediaPlayer.create can
            // return null, which is why the player is checked before start.
            if (activity.nextPlayer != null) {
                activity.nextPlayer.stop();
                activity.nextPlayer.release();
                activity.nextPlayer = null;
            }
            activity.nextPlayer = MediaPlayer.create(activity,
                    isComedySound ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
            if (activity.nextPlayer != null && !activity.nextPlayer.isPlaying())
                activity.nextPlayer.start();
            // The comedy style grows the view to 1.5x, fades it to half opacity and raises it 300
            // px over 800 ms. Otherwise the view grows and fades out fully in 250 ms without
            // moving.
            v.animate().scaleX(1.5f).scaleY(1.5f)
                    .alpha(isComedySound ? 0.5f : 0f).translationY(isComedySound ? -300 : v.getTranslationY())
                    .setDuration(isComedySound ? 800 : 250).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewGroup parent = (ViewGroup) imageButtonBalloon.getParent();
                    // A null parent means the balloon has already been detached, so it is not
                    // counted again.
                    if (parent != null) {
                        parent.removeView(imageButtonBalloon);
                        // The value before the increment is compared. Counting from 0, the
                        // fourteenth removal finishes the activity.
                        if (activity.removedBalloonCount++ >= 13) {
                            activity.pendingFlag = false;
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
