package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

/**
 * Sets the view's alpha to the animated value, e.g. fading the guide from 1 to 0.
 */
public class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final QuizLearnActivity activity;
    public final View view;

    public FadeUpdateListener(QuizLearnActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        view.setAlpha((float) animation.getAnimatedValue());
    }
}
