/*
 * Handles a tap on a balloon or rocket button in QuizLearnActivity. It ignores repeat taps,
 * replaces the activity's single effect player with a launch or balloon sound, and animates the
 * view away. When that animation ends it removes the button and counts it, finishing the activity
 * once enough are gone.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

public class QuizLearnBalloonClickListener implements View.OnClickListener {
    public final QuizLearnActivity activity;
    public final boolean launchRocket;
    public final ImageButton button;

    public QuizLearnBalloonClickListener(QuizLearnActivity activity, boolean launchRocket, ImageButton button) {
        this.activity = activity;
        this.launchRocket = launchRocket;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Selection marks a button already tapped, so further taps during its animation do
        // nothing.
        if (view.isSelected()) return;
        view.setSelected(true);
        // The old effect is stopped and released before a new player is made, so at most one
        // effect player is held and a fresh tap cuts off the previous sound.
        MediaPlayer mp = this.activity.effectPlayer;
        if (mp != null) {
            mp.stop();
            this.activity.effectPlayer.release();
            this.activity.effectPlayer = null;
        }
        // MediaPlayer.create returns null on failure; the check below covers that, and the
        // animation still runs silently.
        this.activity.effectPlayer = MediaPlayer.create(this.activity, this.launchRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
        MediaPlayer p = this.activity.effectPlayer;
        if (p != null && !p.isPlaying()) this.activity.effectPlayer.start();
        // A rocket grows, rises 300 px and half-fades over 800 ms. A bubble grows and
        // fades out in place over 250 ms.
        view.animate().scaleX(1.5f).scaleY(1.5f)
                .alpha(this.launchRocket ? 0.5f : 0.0f)
                .translationY(this.launchRocket ? -300.0f : view.getTranslationY())
                .setDuration(this.launchRocket ? 800 : 250)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A null parent means the button is already gone, and the count is left
                        // unchanged.
                        ViewGroup parent = (ViewGroup) button.getParent();
                        if (parent != null) {
                            parent.removeView(button);
                            QuizLearnActivity quiz = activity;
                            // Compared before the increment, and shared with the rising-balloon
                            // listener: the removal taking the count from 13 to 14 unlocks and
                            // finishes the activity.
                            int count = quiz.removedBalloonCount;
                            quiz.removedBalloonCount = count + 1;
                            if (count >= 13) {
                                quiz.isLocked = false;
                                quiz.finish();
                            }
                        }
                    }
                    @Override public void onAnimationCancel(Animator animation) {}
                });
    }
}
