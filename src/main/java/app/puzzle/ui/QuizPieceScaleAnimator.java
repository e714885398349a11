/*
 * Fades and shrinks a view together from one float animator value: alpha equals the value and both
 * scales equal 2.5 minus it.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

public class QuizPieceScaleAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final QuizGameActivity activity;
    public final View view;

    public QuizPieceScaleAnimator(QuizGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float endCoordinate = (float) animation.getAnimatedValue();
        view.setAlpha(endCoordinate);
        // Example: value 0 gives an invisible view at 2.5x, and value 1 an opaque one at 1.5x.
        view.setScaleX(2.5f - endCoordinate);
        view.setScaleY(2.5f - endCoordinate);
    }
}
