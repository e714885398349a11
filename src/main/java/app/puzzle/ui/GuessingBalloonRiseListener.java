package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;

public class GuessingBalloonRiseListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuessingGameActivity activity;
    public final View view;
    public final int targetY;

    public GuessingBalloonRiseListener(GuessingGameActivity a, View v, int t) {
        super();
        this.activity = a;
        this.view = v;
        this.targetY = t;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator v) {
        if (this.view != null && this.activity.isFinished) {
            View w = this.view;
            if (w != null) {
                w.clearAnimation();
            }
            return;
        }
        float f = (Float) v.getAnimatedValue();
        this.view.setTranslationY(f);
        // Only a frame that lands exactly on targetY ends the round. After removeView the parent
        // is null, so each view counts once.
        if (f == ((float) this.targetY)) {
            ViewGroup group = (ViewGroup) this.view.getParent();
            if (group != null) {
                group.removeView(this.view);
                this.activity.paused = false;
                // r is the count before the increment. With 13 rounds already done, this 14th
                // landing calls finish().
                int r = this.activity.roundCount++;
                if (r >= 13) {
                    this.activity.paused = false;
                    this.activity.finish();
                }
            }
        }
    }
}
