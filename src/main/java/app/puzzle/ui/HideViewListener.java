/*
 * Animator listener that hides a QuizLearnActivity view when its animation ends. It then resets
 * the view's alpha and horizontal scale to one value given at construction. Start, cancel and
 * repeat do nothing.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

public class HideViewListener implements Animator.AnimatorListener {
    public final QuizLearnActivity activity;
    public final View view;
    public final float alpha;

    public HideViewListener(QuizLearnActivity activity, View view, float alpha) {
        this.activity = activity;
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the view's layout space. Only scaleX is restored, not scaleY, and both
        // are set to the same stored value, for example 1 to show it at full opacity and width
        // next time.
        view.setVisibility(View.INVISIBLE);
        view.setAlpha(alpha);
        view.setScaleX(alpha);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
