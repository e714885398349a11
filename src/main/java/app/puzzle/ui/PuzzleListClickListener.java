package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

public class PuzzleListClickListener implements View.OnClickListener {
    public final PuzzleListGameActivity act;


    public PuzzleListClickListener(PuzzleListGameActivity activity) {
        act = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click passes the tapped view and the fixed value 3, whichever view it is.
        PuzzleListGameActivity.selectPieceType(act,v,3);
    }
}
