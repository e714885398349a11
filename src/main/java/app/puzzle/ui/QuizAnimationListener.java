package app.puzzle.ui;

import android.animation.Animator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

/**
 * Sets animating to false when an animation starts and to true when it ends. Cancel and repeat
 * leave it unchanged.
 */
public class QuizAnimationListener implements Animator.AnimatorListener {
    public final QuizGameActivity activity;
    public final View view;


    public QuizAnimationListener(QuizGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // When exiting with a view, the view's animation is cleared and animating is left alone.
        if (activity.exiting) {
            if (view != null) {
                view.clearAnimation();
                return;
            }
        }

        // Set the animating state of the activity
        activity.animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Set the animating state of the activity
        this.activity.animating = true;
    }

    /*
     * This method is called when the animation is canceled.
     */
    @Override
    public void onAnimationCancel(Animator animator) {}

    /*
     * This method is called when the animation is repeated.
     */
    @Override
    public void onAnimationRepeat(Animator animator) {}
}
