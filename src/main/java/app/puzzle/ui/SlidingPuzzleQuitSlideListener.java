/*
 * Drives a diagonal slide of one view: each animator frame sets its vertical offset to the
 * animated value and its horizontal offset to minus a quarter of it.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.SlidingPuzzleGameActivity;

public class SlidingPuzzleQuitSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final SlidingPuzzleGameActivity activity;

    public SlidingPuzzleQuitSlideListener(SlidingPuzzleGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        // For an animated value of 400, the view sits 100 px left and 400 px down.
        view.setTranslationX(-animatedValue / 4);
        view.setTranslationY(animatedValue);
    }
}
