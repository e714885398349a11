/*
 * Moves a QuizLearnActivity view diagonally as a float animator runs. Horizontal travel is a
 * quarter of vertical travel and goes the opposite way.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

public class QuizTranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final QuizLearnActivity activity;
    public final View view;

    public QuizTranslateUpdateListener(QuizLearnActivity activity, View view) {

        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        float translateValue = (Float) valueAnimator.getAnimatedValue();

        // For an animated value of 200 the view sits at x -50, y 200, so positive values move it
        // down and to the left.
        view.setTranslationX(-translateValue / 4);
        view.setTranslationY(translateValue);

    }
}
