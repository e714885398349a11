/*
 * Click handler for a level dialog button. It closes the dialog if one was given, then asks
 * LevelGameChooseListActivity to start the level with the stored activity and context.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;

public class DismissAndRunListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final LevelGameChooseListActivity activity;
    public final Context context;

    public DismissAndRunListener(LevelGameChooseListActivity activity, AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before startLevel runs. A null dialog is skipped so that the
        // level still starts.
        if (dialog != null) dialog.dismiss();
        LevelGameChooseListActivity.startLevel(this.activity, context);
    }
}
