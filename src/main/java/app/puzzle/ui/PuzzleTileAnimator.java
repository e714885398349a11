/*
 * Moves a puzzle piece along a straight line. The animated value becomes the left margin, and the
 * top margin is interpolated from startY to endY in step with how far x has moved from startX
 * toward endX. The constructor takes endY before startY.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;
import app.puzzle.game.views.PuzzlePieceView;

public class PuzzleTileAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PuzzlePartGameActivity activity;
    public final FrameLayout.LayoutParams params;
    public final int startX;
    public final int endX;
    public final int endY;
    public final int startY;
    public final PuzzlePieceView tile;

    public PuzzleTileAnimator(PuzzlePartGameActivity activity, FrameLayout.LayoutParams params, int startX, int endX, int endY, int startY, PuzzlePieceView tile) {
        this.activity = activity;
        this.params = params;
        this.startX = startX;
        this.endX = endX;
        this.endY = endY;
        this.startY = startY;
        this.tile = tile;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        this.params.leftMargin = (int) v;
        // Equal start and end x would divide by zero, so then neither margin is applied to the
        // piece.
        if (this.startX != this.endX) {
            // E.g. startX 100, endX 300, startY 50, endY 150 and v 200 give 100*100/200 = 50, so
            // topMargin is 100.
            float t = (Math.abs(v - this.startX) * (this.endY - this.startY)) / Math.abs(this.endX - this.startX);
            this.params.topMargin = ((int) t) + this.startY;
            this.tile.setLayoutParams(this.params);
        }
    }
}
