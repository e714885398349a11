/*
 * Moves a view along a diagonal on each frame of a float ValueAnimator: the animated value becomes
 * the vertical offset and minus a quarter of it the horizontal one.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;

public class MatchingQuitSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final MatchingGameActivity activity;
    public final View view;

    public MatchingQuitSlideListener(MatchingGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float deltaY = (float) animation.getAnimatedValue();
        // Example: a value of 200 puts the view at x = -50, y = 200, so it slides down and to the
        // left.
        view.setTranslationX(-deltaY / 4.0f);
        view.setTranslationY(deltaY);
    }
}
