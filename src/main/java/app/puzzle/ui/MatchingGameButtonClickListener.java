/*
 * Handles a tap on a button in the matching game: the first tap marks the view selected, plays a
 * launch or blow sound, and animates the view away; when the animation ends the stored button is
 * removed from its parent and the activity's removedBalloonCount rises. The selected flag means a
 * second tap on the same view starts nothing. clapPlayer lives on the activity, so each tap stops
 * and releases whatever clip it holds before creating a new one.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;

public class MatchingGameButtonClickListener implements View.OnClickListener {
    public final MatchingGameActivity activity;
    /**
     * true gives the missile sound with an 800 ms animation that rises 300 pixels and ends at half
     * alpha; false gives the blow sound with a 250 ms fade to zero alpha in place.
     */
    public final boolean useMissile;
    /**
     * button is the view removed when the animation ends; it is stored apart from the tapped view
     * passed to onClick.
     */
    public final ImageButton button;

    public MatchingGameButtonClickListener(MatchingGameActivity activity, boolean useMissile, ImageButton imageButton) {
        this.activity = activity;
        this.useMissile = useMissile;
        this.button = imageButton;
    }

    @Override
    public void onClick(View v) {
        if (!v.isSelected()) {
            v.setSelected(true);

            if (activity.clapPlayer != null) {
                activity.clapPlayer.stop();
                activity.clapPlayer.release();
                activity.clapPlayer = null;
            }
            activity.clapPlayer = MediaPlayer.create(activity, useMissile ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
            if (activity.clapPlayer != null && !activity.clapPlayer.isPlaying()) {
                activity.clapPlayer.start();
            }
            v.animate()
                    .scaleX(1.5f)
                    .scaleY(1.5f)
                    .alpha(useMissile ? 0.5f : 0f)
                    .translationY(useMissile ? -300f : v.getTranslationY())
                    .setDuration(useMissile ? 800 : 250)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            // If the button has no parent, nothing is removed and removedBalloonCount is not
                            // bumped.
                            ViewGroup viewGroup = (ViewGroup) button.getParent();
                            if (viewGroup != null) {
                                viewGroup.removeView(button);
                                // The test uses the value before the increment. With removedBalloonCount
                                // starting at 0, the 14th removal finishes the activity.
                                if (activity.removedBalloonCount++ >= 13) {
                                    activity.isReady = false;
                                    activity.finish();
                                }
                            }
                        }
                    });
        }

    }
}
