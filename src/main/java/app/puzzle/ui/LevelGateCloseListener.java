/*
 * Click handler that closes the AlertDialog it was given; the activity reference is stored, but a
 * click touches only the dialog.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;

public class LevelGateCloseListener implements View.OnClickListener {
    public final LevelGameChooseListActivity activity;
    public final AlertDialog dialog;

    public LevelGateCloseListener(
            LevelGameChooseListActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With a null dialog the click does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
