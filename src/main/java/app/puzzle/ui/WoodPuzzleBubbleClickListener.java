/*
 * Pops a bubble in WoodPuzzleGameActivity. A tap plays the balloon sound through the activity's
 * animalPlayer and grows and fades the view. When the fade ends, it removes the button from its
 * parent and counts the removal. The shared removedBalloonCount decides when the activity
 * finishes.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

public class WoodPuzzleBubbleClickListener implements View.OnClickListener {
    public final WoodPuzzleGameActivity activity;
    public final ImageButton button;

    public WoodPuzzleBubbleClickListener(WoodPuzzleGameActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(final View v) {

        // toggle clicked status
        v.setSelected(!v.isSelected());
        // Releasing animalPlayer here also cuts off the applause that WoodPuzzleBalloonLauncher
        // started on it.
        if (activity.animalPlayer != null) {
            activity.animalPlayer.stop();
            activity.animalPlayer.release();
            activity.animalPlayer = null;

        }
        activity.animalPlayer = MediaPlayer.create(activity, R.raw.main_balloon_blow2);
        if (activity.animalPlayer != null && !activity.animalPlayer.isPlaying()) {
            activity.animalPlayer.start();
        }

        // Grows to 1.5x and fades to fully transparent in 250 ms.
        v.animate()
                .scaleX(1.5f).scaleY(1.5f).alpha(0.f).setDuration(250)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewGroup parent = (ViewGroup) WoodPuzzleBubbleClickListener.this.button.getParent();
                        // If the button is already gone, return before counting, so each button
                        // adds to removedBalloonCount at most once.
                        if (parent != null) {
                            parent.removeView(button);
                        } else {
                            return;
                        }
                        // Compares the value before incrementing. Counting from 0, removals see 0
                        // to 9, and the one that sees 9 ends the game.
                        if (activity.removedBalloonCount++ >= 9) {
                            // Clears the muted flag that the launcher set, before finishing.
                            activity.muted = false;
                            activity.finish();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }
                });
    }
}
