/*
 * Reacts to a dialog on LevelGameChooseListActivity closing by clearing the activity's
 * isDialogShowing flag and calling MainActivity.hideSystemUi on it.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class LevelChooseDismissListener implements DialogInterface.OnDismissListener {
    public final LevelGameChooseListActivity activity;

    public LevelChooseDismissListener(LevelGameChooseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every dismissal of the dialog it is attached to, so the flag resets whatever
        // closed it.
        activity.isDialogShowing = false;
        MainActivity.hideSystemUi(activity);
    }
}
