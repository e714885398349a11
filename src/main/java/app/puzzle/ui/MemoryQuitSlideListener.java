package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;

/**
 * UpdateListener for the animator; moves the view down and slightly to the left.
 */
public class MemoryQuitSlideListener implements ValueAnimator.AnimatorUpdateListener{

    public final MemoryGameActivity activity;
    public final View view;

    /**
     * Instantiates a new memory quit slide listener.
     *
     * @param activity                the activity
     * @param view                    the animated view
     */
    public MemoryQuitSlideListener(MemoryGameActivity activity,View view) {
        this.activity = activity;
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator, as made by ValueAnimator.ofFloat.
        float offsetValue = (Float) animation.getAnimatedValue();
        // X moves a quarter as far as Y, in the opposite sign: a value of 80 gives (-20, 80).
        float translatedX = -offsetValue / 4;
        float translatedY = offsetValue;

        view.setTranslationX(translatedX);
        view.setTranslationY(translatedY);
    }
}
