/*
 * Moves one rising balloon in the jigsaw game frame by frame and counts balloons as they are
 * removed; the removal that sees a count of 13 or more ends the activity.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;

/**
 * Per-frame listener that moves the balloon along Y and removes it from its parent once the animated
 * value reaches targetY.
 */
public class JigsawBalloonRiseListener implements ValueAnimator.AnimatorUpdateListener {
    public final JigsawPuzzleGameActivity activity;
    public final View view;
    public final int targetY;

    public JigsawBalloonRiseListener(JigsawPuzzleGameActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Once the activity is marked destroyed, frames stop moving the view and only clear its
        // animation.
        if (view != null && activity.destroyed) {
            if (view != null) {
                view.clearAnimation();
            }
        } else {
            float animatedValue = (float) animator.getAnimatedValue();
            view.setTranslationY(animatedValue);
            // Exact float comparison: removal happens only on the frame whose animated value
            // equals targetY.
            if (animatedValue == (float) targetY) {
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                    activity.isAnimating = false;
                    // Post-increment yields the count before this removal, so counting from 0 the
                    // fourteenth removed balloon sees 13 and finishes the activity.
                    int pieceIndex = activity.removedBalloonCount++;
                    if (pieceIndex >= 13) {
                        activity.isAnimating = false;
                        activity.finish();
                    }
                }

            }
        }
    }
}
