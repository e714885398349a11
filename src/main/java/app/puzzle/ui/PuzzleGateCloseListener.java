package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

/**
 * Dismisses the dialog it was built with. A null dialog makes the click do nothing.
 */
public class PuzzleGateCloseListener implements View.OnClickListener {
    public final PuzzleChooseContentListGameActivity activity;
    public final AlertDialog dialog;

    public PuzzleGateCloseListener(PuzzleChooseContentListGameActivity instance, AlertDialog AD) {
        this.activity = instance;
        this.dialog = AD;
    }

    public void onClick(View view) {
        AlertDialog AD = this.dialog;
        if (AD != null) {
            AD.dismiss();
        }
    }
}
