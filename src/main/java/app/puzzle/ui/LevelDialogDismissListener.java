/*
 * Click handler for a button on a level screen dialog. It closes the AlertDialog it was given and
 * does nothing else.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;

public class LevelDialogDismissListener implements View.OnClickListener {
    public final LevelGameChooseListActivity activity;
    public final AlertDialog dialog;

    public LevelDialogDismissListener(LevelGameChooseListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // With a null dialog the click has no effect.
        if (dialog != null) dialog.dismiss();
    }

}
