package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.activities.SlidingPuzzleGameActivity;
import com.evteno.animalpuzzleandsoundfree.views.PuzzleLayout;

/**
 * Runs the sliding puzzle activity's completion when PuzzleLayout reports the tiles in order.
 */
public class SlidingLayoutListener implements PuzzleLayout.PuzzleListener {
    public final SlidingPuzzleGameActivity activity;

    public SlidingLayoutListener(SlidingPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.run();
    }
}
