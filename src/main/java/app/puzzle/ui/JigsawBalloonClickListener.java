/*
 * Turns a tap on a jigsaw-game balloon into a sound, an animation and a removal. It shares state
 * with JigsawPuzzleGameActivity: effectPlayer is replaced on each accepted tap, and the
 * animation's end callback updates removedBalloonCount and gameActive. The sound flag picks both
 * the clip and the style of the exit animation.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageButton;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;

/**
 * Click handler for a jigsaw-game button. It plays an effect sound, animates the clicked view out,
 * then removes the button and advances removedBalloonCount.
 */
public class JigsawBalloonClickListener implements View.OnClickListener {
    public final JigsawPuzzleGameActivity activity;
    /**
     * true selects the missile clip with a rising, half-faded exit; false selects the balloon clip
     * with a quick fade in place.
     */
    public final boolean sound;
    public final ImageButton button;

    public JigsawBalloonClickListener(JigsawPuzzleGameActivity activity, boolean sound, ImageButton button) {
        this.activity = activity;
        this.sound = sound;
        this.button = button;
    }

    @Override
    public void onClick(View selected) {
        // The selected state works as a one-shot latch: a second tap on the same view is ignored,
        // so its sound and animation start only once.
        if (!selected.isSelected()) {
            selected.setSelected(true);
            // The previous effect is stopped, released and nulled before a new one is built, so a
            // fresh tap cuts off the earlier clip and frees its player.
            if (this.activity.effectPlayer != null) {
                this.activity.effectPlayer.stop();
                this.activity.effectPlayer.release();
                this.activity.effectPlayer = null;
            }
            final int selectedSoundResId = this.sound ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2;
            // MediaPlayer.create returns null when the clip cannot be prepared, hence the null
            // check before start.
            this.activity.effectPlayer = MediaPlayer.create(this.activity, selectedSoundResId);

            if (this.activity.effectPlayer != null && !this.activity.effectPlayer.isPlaying()) {
                this.activity.effectPlayer.start();
            }

            final int CONST_DURATION_BALLON = 800;
            final int CONST_DURATION_MISS = 200;

            // Example: with sound true the view grows to 1.5x, fades to 0.5 alpha and rises 300 px
            // over 800 ms on an anticipate curve; with sound false it grows to 1.9x and fades to 0
            // at its current height in 199 ms.
            selected.animate()
                    .scaleX(this.sound ? (float) 1.5 : (float) 1.9)
                    .scaleY(this.sound ? (float) 1.5 : (float) 1.9)
                    .alpha(this.sound ? (float) 0.5 : (float) 0)
                    .translationY(this.sound ? -300 : selected.getTranslationY())
                    .setDuration(this.sound ? CONST_DURATION_BALLON : CONST_DURATION_MISS - 1)
                    .setInterpolator(this.sound ? new AnticipateInterpolator() : new LinearOutSlowInInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Nothing
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view removed is the button field, not necessarily the tapped
                            // view; a null parent means it is already detached, and the count then
                            // stays unchanged.
                            ViewGroup parent = (ViewGroup) button.getParent();

                            if (parent != null) {
                                parent.removeView(button);

                                // This is a post-increment: a removedBalloonCount of 13 before this removal
                                // clears gameActive and finishes the activity.
                                if (JigsawBalloonClickListener.this.activity.removedBalloonCount++ >= 13) {
                                    JigsawBalloonClickListener.this.activity.gameActive = false;
                                    JigsawBalloonClickListener.this.activity.finish();
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // Nothing
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            // Nothing
                        }
                    });
        }
    }
}
