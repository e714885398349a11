package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;

/**
 * Slides the quit button diagonally: down by the animated value and left by a quarter of it. A
 * value of 40 gives X -10 and Y 40.
 */
public class GuessingQuitSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuessingGameActivity activity;
    public final View view;

    public GuessingQuitSlideListener(GuessingGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast fails.
        float value = (float) animation.getAnimatedValue();
        view.setTranslationX(-value / 4);
        view.setTranslationY(value);
    }
}
