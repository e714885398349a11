/*
 * Forwards each click to PuzzleListGameActivity.selectPieceType, together with the clicked view
 * and the fixed value 3.
 */
package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

public class PuzzleListTabThreeClickListener implements View.OnClickListener {
    public final PuzzleListGameActivity activity;


    public PuzzleListTabThreeClickListener(PuzzleListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PuzzleListGameActivity.selectPieceType(activity,v,3);
    }
}
