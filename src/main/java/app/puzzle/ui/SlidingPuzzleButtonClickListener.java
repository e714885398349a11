/*
 * Handles a tap on a button in the sliding puzzle screen: the first tap marks the view selected,
 * replaces effectPlayer with a missile or blow sound, and runs a scale, fade and move animation;
 * when it ends the stored button is removed from its parent and the activity's removedBalloonCount
 * rises. The selected flag keeps a second tap on the same view from replaying anything. The
 * counter is shared by every such listener on that activity, and the removal that finds it at 13
 * or more ends the activity.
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
import com.evteno.animalpuzzleandsoundfree.activities.SlidingPuzzleGameActivity;

public class SlidingPuzzleButtonClickListener implements View.OnClickListener {
    public final SlidingPuzzleGameActivity activity;
    /**
     * true: missile sound, scale 1.5, alpha 0.5, a 300 pixel rise over 800 ms with an
     * AnticipateInterpolator that pulls back before moving; false: blow sound, scale 1.9, fade to
     * 0 in place over 199 ms with a decelerating LinearOutSlowInInterpolator.
     */
    public final boolean useMissile;
    public final ImageButton button;

    public SlidingPuzzleButtonClickListener(SlidingPuzzleGameActivity activity, boolean useMissile, ImageButton imageButton) {
        this.activity = activity;
        this.useMissile = useMissile;
        this.button = imageButton;
    }

    public void onClick(View view) {

        if (!view.isSelected()) {
            view.setSelected(true);

            if (this.activity.effectPlayer != null) {
                this.activity.effectPlayer.stop();
                this.activity.effectPlayer.release();
                this.activity.effectPlayer = null;
            }
            this.activity.effectPlayer = MediaPlayer.create(activity, this.useMissile ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
            if (this.activity.effectPlayer != null && !this.activity.effectPlayer.isPlaying()) {
                this.activity.effectPlayer.start();
            }
            view.animate().scaleX(this.useMissile ? 1.5f : 1.9f).scaleY(this.useMissile ? 1.5f : 1.9f).alpha(this.useMissile ? 0.5f : 0f).translationY(this.useMissile ? -300f : view.getTranslationY()).setDuration(this.useMissile ? 800 : 199).setInterpolator(this.useMissile ? new AnticipateInterpolator() : new LinearOutSlowInInterpolator()).setListener(new Animator.AnimatorListener() {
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
                    ViewGroup viewGroup = (ViewGroup) SlidingPuzzleButtonClickListener.this.button.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(SlidingPuzzleButtonClickListener.this.button);
                        SlidingPuzzleGameActivity slidingPuzzleGameActivity = activity;
                        // i is the count before this removal; starting from 0, removals one to
                        // thirteen return early and the fourteenth clears isLocked and finishes
                        // the activity.
                        int i = slidingPuzzleGameActivity.removedBalloonCount;
                        slidingPuzzleGameActivity.removedBalloonCount = i + 1;
                        if (i < 13) {
                            return;
                        }
                        slidingPuzzleGameActivity.isLocked = false;
                        activity.finish();
                    }
                }
            });
        }
    }
}
