/*
 * Slides a view diagonally as its animator runs. Each frame sets Y to the animated value and X to
 * minus a quarter of it.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;

public class JigsawQuitSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final JigsawPuzzleGameActivity activity;
    public final View view;

    public JigsawQuitSlideListener(JigsawPuzzleGameActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float f = (Float) animation.getAnimatedValue();
        // For example, a value of 200 moves the view 200 down and 50 to the left.
        this.view.setTranslationX(f / 4.0f * -1.0f);
        this.view.setTranslationY(f);
    }
}
