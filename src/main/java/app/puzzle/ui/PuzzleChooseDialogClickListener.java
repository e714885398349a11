/*
 * Closes the stored AlertDialog when a view is tapped, then opens the parent gate through
 * PuzzleChooseContentListGameActivity.showParentGateDialog with the stored context. A null dialog
 * only skips the dismiss; the gate is still shown.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class PuzzleChooseDialogClickListener implements View.OnClickListener {
    public final PuzzleChooseContentListGameActivity activity;
    public final AlertDialog dialog;
    public final Context context;

    public PuzzleChooseDialogClickListener(PuzzleChooseContentListGameActivity activity, AlertDialog dialog, Context context) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        PuzzleChooseContentListGameActivity.showParentGateDialog(activity, context);
    }
}
