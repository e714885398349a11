/*
 * Animator update listener that moves one view vertically for WoodPuzzleGameActivity, setting its
 * translationY to each animated value.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

public class PuzzleTranslateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WoodPuzzleGameActivity activity;
    public final View view;

    public PuzzleTranslateListener(WoodPuzzleGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast expects a Float animator, such as one built with ValueAnimator.ofFloat; an int
        // animator would throw ClassCastException here.
        float translateY = (Float) valueAnimator.getAnimatedValue();

        view.setTranslationY(translateY);

    }
}
