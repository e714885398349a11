/*
 * Launches a tapped target in the wood puzzle game. The first tap selects the view, plays a launch
 * sound, and animates the view larger, fainter and 300 pixels up over 800 ms. When that animation
 * ends, the constructor's button is taken out of its layout and the activity's removal count
 * advances. Reaching the limit unmutes and finishes the activity. The count lives on the activity,
 * so every listener of this kind adds to the same total.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

public class WoodPuzzleRocketClickListener implements View.OnClickListener {
    public final WoodPuzzleGameActivity activity;
    public final ImageButton button;

    public WoodPuzzleRocketClickListener(WoodPuzzleGameActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // Selection doubles as a guard: further taps during or after the animation do nothing.
        if (!view.isSelected()) {
            view.setSelected(true);
            // Releases the previous sound, which may have been started by another target, before
            // creating the launch sound.
            if (activity.animalPlayer != null) {
                activity.animalPlayer.stop();
                activity.animalPlayer.release();
                activity.animalPlayer = null;
            }
            activity.animalPlayer = MediaPlayer.create(activity, R.raw.main_sound_comedy_missle_launch);
            if (activity.animalPlayer != null && !activity.animalPlayer.isPlaying()) {
                activity.animalPlayer.start();
            }
            view.animate()
                    .scaleX(1.5f)
                    .scaleY(1.5f)
                    .alpha(0.5f)
                    .translationY(-300f)
                    .setDuration(800)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The button removed is the one given to the constructor, not
                            // necessarily the tapped view.
                            ViewGroup parent = (ViewGroup) button.getParent();
                            // Only a button still attached to a layout is removed and counted, so
                            // a detached button never advances removedBalloonCount.
                            if (parent != null) {
                                parent.removeView(button);
                                // the game ends once the tenth target has been removed
                                if (activity.removedBalloonCount++ >= 9) {
                                    activity.muted = false;
                                    activity.finish();
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

        }
    }
}
