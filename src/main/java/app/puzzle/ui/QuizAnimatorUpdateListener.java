/*
 * Moves a view diagonally as a ValueAnimator runs: each frame reads the animated Float and applies
 * it as Y translation and a negated quarter of it as X translation.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

public class QuizAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final QuizGameActivity activity;
    public final View view;

    public QuizAnimatorUpdateListener(QuizGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: a value of 100 gives translationX -25 and translationY 100; the animator must
        // produce Float values or this cast fails.
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        this.view.setTranslationX(-floatValue / 4.0f);
        this.view.setTranslationY(floatValue);
    }
}
