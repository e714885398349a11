package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

public class PuzzleListTabThreeClickListener implements View.OnClickListener {
    public final PuzzleListGameActivity act;


    public PuzzleListTabThreeClickListener(PuzzleListGameActivity activity) {
        act = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click passes the tapped view and the fixed value 3, whichever view it is.
        PuzzleListGameActivity.selectPieceType(act,v,3);
    }
}
