package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.activities.SlidingPuzzleGameActivity;
import com.evteno.animalpuzzleandsoundfree.views.PuzzleLayout;

/**
 * Holds the sliding puzzle activity for PuzzleLayout callbacks and adds no methods of its own.
 */
public class SlidingLayoutListener implements PuzzleLayout.PuzzleListener {
    public final SlidingPuzzleGameActivity activity;

    public SlidingLayoutListener(SlidingPuzzleGameActivity activity) {
        this.activity = activity;
    }
}
