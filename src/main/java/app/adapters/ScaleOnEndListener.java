/*
 * Chains a second scale when an animateScale run ends. With animateOnEnd set, the view returns to
 * 1 over 300 ms, and that run passes false so the chain stops there; a tapped thumbnail thus
 * shrinks to 0.75 and returns once.
 */
package app.adapters;

import android.animation.Animator;
import android.view.View;

public class ScaleOnEndListener implements Animator.AnimatorListener {
    public final QuizLearnAdapter adapter;
    public final boolean animateOnEnd;
    public final View view;

    public ScaleOnEndListener(QuizLearnAdapter adapter, boolean animateOnEnd, View view) {
        this.adapter = adapter;
        this.animateOnEnd = animateOnEnd;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animateOnEnd) {
            QuizLearnAdapter.animateScale(adapter, view, 1f, 1f, 300, false);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
