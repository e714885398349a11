/*
 * Listens to an Animator and, when it ends, hides the given view and resets its alpha and both
 * scales to endScale; start and repeat events do nothing.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

public class FadeOutEndListener implements Animator.AnimatorListener {

    public final QuizGameActivity activity;
    public final View view;
    public final float endScale;

    public FadeOutEndListener(QuizGameActivity activity,View view,float endScale) {
        this.activity = activity;
        this.view = view;
        this.endScale = endScale;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.INVISIBLE);
        // endScale sets alpha as well as both scale axes, so 0 leaves the hidden view fully
        // transparent and shrunk to nothing.
        view.setAlpha(endScale);
        view.setScaleX(endScale);
        view.setScaleY(endScale);
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }
}
