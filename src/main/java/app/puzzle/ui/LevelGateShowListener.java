/*
 * Show listener for dialogs on LevelGameChooseListActivity. It calls MainActivity.hideSystemUi as
 * soon as a dialog appears.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class LevelGateShowListener implements DialogInterface.OnShowListener {
    public final LevelGameChooseListActivity activity;

    public LevelGateShowListener(LevelGameChooseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // An OnShowListener runs on every show, so the system UI is hidden again each time the
        // dialog reopens.
        MainActivity.hideSystemUi(activity);
    }
}
