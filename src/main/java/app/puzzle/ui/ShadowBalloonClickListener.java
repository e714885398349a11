/*
 * Handles a tap on a balloon in the shadow puzzle game. The first tap latches the view as
 * selected, replaces the activity's nextPlayer with a new clip and animates the view out. When the
 * animation ends, the button field is removed and removedBalloonCount rises; once the count was
 * already 13 or more, isReady is cleared and the activity finishes.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

public class ShadowBalloonClickListener implements View.OnClickListener {
    public final ShadowPuzzleGameActivity activity;
    /**
     * true picks the missile clip with a 300 px rise to 0.5 alpha; false picks the balloon clip
     * with a fade to 0 at the current height.
     */
    public final boolean sound;
    public final ImageButton button;

    public ShadowBalloonClickListener(ShadowPuzzleGameActivity activity, boolean sound, ImageButton button) {
        this.activity = activity;
        this.sound = sound;
        this.button = button;
    }

    @Override
    public void onClick(View selected) {
        if (!selected.isSelected()) {
            selected.setSelected(true);
            // The previous player is stopped, released and nulled first, so a new tap cuts off the
            // earlier clip and frees it.
            if (this.activity.nextPlayer != null) {
                this.activity.nextPlayer.stop();
                this.activity.nextPlayer.release();
                this.activity.nextPlayer = null;
            }
            final int selectedSoundResId = this.sound ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2;
            // If MediaPlayer.create returns null, playback is skipped but the animation still
            // runs.
            this.activity.nextPlayer = MediaPlayer.create(this.activity, selectedSoundResId);

            if (this.activity.nextPlayer != null && !this.activity.nextPlayer.isPlaying()) {
                this.activity.nextPlayer.start();
            }

            // Both branches scale to 1.5x, and no interpolator is set here, so the animator's
            // default curve applies.
            final int CONST_DURATION_BALLON = 800;
            final int CONST_DURATION_MISS = 250;

            //miss = 250, sound = 800
            selected.animate()
                    .scaleX(1.5f)
                    .scaleY(1.5f)
                    .alpha(this.sound ? (float) 0.5 : (float) 0)
                    .translationY(this.sound ? -300 : selected.getTranslationY())
                    .setDuration(this.sound ? CONST_DURATION_BALLON : CONST_DURATION_MISS)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Nothing
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The button field is removed, not necessarily the tapped view; a null
                            // parent means it is already gone, and the count then stays as it is.
                            ViewGroup parent = (ViewGroup) button.getParent();

                            if (parent != null) {
                                parent.removeView(button);

                                // Post-increment: a count of 13 or more before this removal ends
                                // the game.
                                if (ShadowBalloonClickListener.this.activity.removedBalloonCount++ >= 13) {
                                    ShadowBalloonClickListener.this.activity.isReady = false;
                                    ShadowBalloonClickListener.this.activity.finish();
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
