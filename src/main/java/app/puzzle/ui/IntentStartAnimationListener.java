/*
 * Links an animation in MainActivity to a screen change: its start makes fadeInLayout visible and
 * its end launches the stored intent, so the new screen opens only after the animation finishes.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class IntentStartAnimationListener implements Animation.AnimationListener {
    public final MainActivity activity;
    public final Intent intent;

    public void onAnimationRepeat(Animation animation) {
    }

    public IntentStartAnimationListener(MainActivity activity, Intent intent) {
        this.activity = activity;
    this.intent = intent;
    }

    public void onAnimationStart(Animation animation) {
        // Visibility is set only when it differs, so repeated starts change nothing.
        if (this.activity.fadeInLayout.getVisibility() != View.VISIBLE) {
            this.activity.fadeInLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.startActivity(this.intent);
    }
}
