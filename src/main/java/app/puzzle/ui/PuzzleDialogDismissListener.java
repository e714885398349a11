/*
 * Dismisses the stored AlertDialog when a view is tapped and does nothing more; with a null dialog
 * the tap has no effect. Unlike PuzzleChooseDialogClickListener, no parent gate follows.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class PuzzleDialogDismissListener implements View.OnClickListener {
    public final PuzzleChooseContentListGameActivity activity;
    public final AlertDialog dialog;

    public PuzzleDialogDismissListener(PuzzleChooseContentListGameActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
