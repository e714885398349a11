/*
 * Closes the puzzle-choose activity on any click. It performs no check, saves nothing and ignores
 * which view was clicked.
 */
package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class PuzzleChooseCloseListener implements View.OnClickListener {
    public final PuzzleChooseContentListGameActivity activity;

    public PuzzleChooseCloseListener(PuzzleChooseContentListGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
