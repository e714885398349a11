/*
 * Animator listener for ShadowPuzzleGameActivity that acts only when the animation ends: unless
 * the activity is destroyed it resets tickCounter to 0 and hides the view with GONE.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

public class ViewHideAnimatorListener implements Animator.AnimatorListener {
    public final ShadowPuzzleGameActivity activity;
    public final View view;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public ViewHideAnimatorListener(ShadowPuzzleGameActivity activity, View view) {
        this.activity = activity;
    this.view = view;
    }

    public void onAnimationEnd(Animator animator) {
        if (!this.activity.isDestroyed) {
            this.activity.tickCounter = 0;
            // GONE also frees the view's layout space; it is set only when the view is not already
            // GONE.
            if (this.view.getVisibility() != View.GONE) {
                this.view.setVisibility(View.GONE);
            }
        }
    }
}
