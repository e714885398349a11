/*
 * Handles a tap on a balloon in the memory game. It plays a launch or blow sound through the
 * activity's shared MediaPlayer and scales and fades the tapped view. When that animation ends, it
 * removes the button from its parent, counts the removal in removedBalloonCount and may finish the
 * activity.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;

/**
 * Plays a sound, animates the clicked view away and then removes the button;
 * closes the activity once enough buttons were removed.
 */
public class MemoryBalloonClickListener implements OnClickListener {

    public final MemoryGameActivity activity;
    public final boolean useMissile;
    public final ImageButton button;

    /**
     * Instantiates a new memory balloon click listener.
     *
     * @param activity                the activity
     * @param useMissile              whether the missile sound and animation are used
     * @param button                  the button removed when the animation ends
     */
    public MemoryBalloonClickListener(MemoryGameActivity activity, boolean useMissile, ImageButton button) {
        this.activity = activity;
        this.useMissile = useMissile;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Marking the view selected makes later taps on it do nothing, so the sound and the
        // animation start only once per view.
        if(!v.isSelected()) {
            v.setSelected(true);

            // The previous player is stopped and released before a new one is created, so the
            // activity holds one player at a time.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.stop();
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
            activity.mediaPlayer = MediaPlayer.create(activity, useMissile ?
                    R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
            // MediaPlayer.create returns null when the resource cannot be prepared, which is why
            // the player is checked before starting.
            if (activity.mediaPlayer != null && !activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.start();
            }

            // Missile: scale to 1.5, fade to 0.5 and rise 300 pixels over 800 ms. Balloon: scale
            // to 1.5 and fade to 0 over 250 ms, keeping the current vertical offset.
            v.animate()
                    .scaleX(1.5F)
                    .scaleY(1.5F)
                    .alpha(useMissile ? 0.5F : 0.0F)
                    .translationY(useMissile ? -300.0F : v.getTranslationY())
                    .setDuration(useMissile ? 800L : 250L)
                    .setListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ViewGroup parent = (ViewGroup) button.getParent();
                            // A button that has already been detached is neither removed nor
                            // counted again.
                            if (parent != null) {
                                parent.removeView(button);
                                // number is the count before this increment, so the activity
                                // finishes once 13 removals were already counted; starting from 0,
                                // that is the 14th removal.
                                final int number = activity.removedBalloonCount++;

                                if (number >= 13) {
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

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }
                    });
        }
    }
}
