/*
 * On each animation frame, moves a view along a slanted path using the animator's current Float
 * value.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameTextActivity;

public class MemoryTextFloatListener implements ValueAnimator.AnimatorUpdateListener {

    public final MemoryGameTextActivity memoryActivity;
    public final View targetView;

    public MemoryTextFloatListener(MemoryGameTextActivity activity, View target) {
        memoryActivity = activity;
        targetView = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value must be a Float; for a value of 40 the view sits 10 px left and 40 px down.
        float value = ((Float) (animation.getAnimatedValue())).floatValue();
        targetView.setTranslationX(-value / 4);
        targetView.setTranslationY(value);
    }
}
