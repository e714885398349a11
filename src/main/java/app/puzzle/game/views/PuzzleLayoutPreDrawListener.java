/*
 * Records the layout's measured size just before its first draw, then removes itself so this runs
 * only once. After that it builds the pieces when a grid size is set.
 */
package app.puzzle.game.views;

import android.view.ViewTreeObserver;

import com.evteno.animalpuzzleandsoundfree.views.PuzzleLayout;

public class PuzzleLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final PuzzleLayout layout;

    public PuzzleLayoutPreDrawListener(PuzzleLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        layout.layoutHeight = layout.getHeight();
        layout.layoutWidth = layout.getWidth();
        layout.getViewTreeObserver().removeOnPreDrawListener(this);
        // Building is skipped while no grid size is set.
        if (layout.gridSize != 0) {
            layout.setupPieces(layout.helperMode);
        }
        // Returning false cancels this draw pass, so the frame is drawn again after setup.
        return false;
    }

}
