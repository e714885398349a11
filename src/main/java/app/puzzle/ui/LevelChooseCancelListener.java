/*
 * When the level-choice dialog is cancelled, by back press or touch outside,
 * MainActivity.hideSystemUi is called on the level list activity, so cancelling runs the same UI
 * hiding.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class LevelChooseCancelListener implements DialogInterface.OnCancelListener {
    public final LevelGameChooseListActivity activity;

    public LevelChooseCancelListener(LevelGameChooseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        MainActivity.hideSystemUi(LevelChooseCancelListener.this.activity);
    }
}
