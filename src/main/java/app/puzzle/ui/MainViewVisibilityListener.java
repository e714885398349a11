/*
 * Shows the activity's fadeInLayout only while the Animation it listens to is running: visible at
 * start, invisible at end, and each change is made only when the current visibility differs.
 */
package app.puzzle.ui;

import android.view.View;
import android.view.animation.Animation;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class MainViewVisibilityListener implements Animation.AnimationListener {
    public final MainActivity activity;

    public MainViewVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (this.activity.fadeInLayout.getVisibility() != View.VISIBLE)
            this.activity.fadeInLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the layout's space, so surrounding views do not shift
        // when it hides.
        if (this.activity.fadeInLayout.getVisibility() != View.INVISIBLE)
            this.activity.fadeInLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Nothing
    }
}
