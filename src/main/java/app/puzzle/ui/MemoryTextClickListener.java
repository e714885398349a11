/*
 * Handles a tap on a rocket or balloon button in MemoryGameTextActivity. It plays a sound and
 * animates the button away. When the animation ends, it removes the button and counts the removal
 * in the activity's shared removedBalloonCount.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameTextActivity;

public class MemoryTextClickListener implements View.OnClickListener {
    public final MemoryGameTextActivity activity;
    public final boolean launchRocket;
    public final ImageButton button;

    public MemoryTextClickListener(MemoryGameTextActivity activity, boolean launchRocket, ImageButton button) {
        this.activity = activity;
        this.launchRocket = launchRocket;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // A selected view has already been tapped, so a second tap neither replays the sound nor
        // restarts the animation.
        if (v.isSelected()) {
            return;
        }
        v.setSelected(true);
        // Only one player is kept in activity.mediaPlayer; the previous one is stopped and
        // released before a new one replaces it.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            activity.mediaPlayer = null;
        }
        activity.mediaPlayer = MediaPlayer.create(activity, launchRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
        if (activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.start();
        }
        // Rockets grow to 1.5x, fade to half opacity and rise 300 px over 800 ms. Balloons grow
        // and fade out fully in 250 ms without moving, because translationY is set to its current
        // value.
        v.animate()
                .scaleX(1.5f).scaleY(1.5f).alpha(launchRocket ? .5f : 0f)
                .translationY(launchRocket ? -300f : v.getTranslationY())
                .setDuration(launchRocket ? 800 : 250)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewGroup parent = (ViewGroup) button.getParent();
                        if (parent != null)
                            parent.removeView(button);
                        else
                            return;
                        // Compares the count before incrementing, so when counting from 0 the
                        // fourteenth removal ends the game.
                        if (activity.removedBalloonCount++ >= 13) {
                            activity.animating = false;
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
    }
}
