/*
 * Forwards each click, with the tapped view and the stored activity, to PuzzleListGameActivity's
 * static selectPieceType.
 */
package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

/**
 * Selects piece type 2 (puzzle part) in the puzzle list.
 */
public class PuzzleListTabTwoClickListener implements View.OnClickListener {
    public final PuzzleListGameActivity activity;

    public PuzzleListTabTwoClickListener(PuzzleListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The type is fixed per class: the sibling tab listeners pass 0, 1 and 3.
        PuzzleListGameActivity.selectPieceType(activity, view, 2);
    }
}
