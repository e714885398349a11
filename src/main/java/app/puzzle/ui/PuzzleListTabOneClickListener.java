package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

/**
 * Selects piece type 1 (connected pieces without bumps) in the puzzle list.
 */
public class PuzzleListTabOneClickListener implements View.OnClickListener {
    public final PuzzleListGameActivity activity;

    public PuzzleListTabOneClickListener(PuzzleListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PuzzleListGameActivity.selectPieceType(activity, view, 1);
    }
}
