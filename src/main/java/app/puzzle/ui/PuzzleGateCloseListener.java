/*
 * Click handler that dismisses the AlertDialog it was built with and does nothing when that dialog
 * is null; no other state is touched.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class PuzzleGateCloseListener implements View.OnClickListener {
    public final PuzzleChooseContentListGameActivity activity;
    public final AlertDialog dialog;

    public PuzzleGateCloseListener(PuzzleChooseContentListGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
