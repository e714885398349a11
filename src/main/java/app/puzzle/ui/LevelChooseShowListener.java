/*
 * When the dialog it is attached to is shown, calls MainActivity.hideSystemUi on the level chooser
 * activity rather than on the dialog itself.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class LevelChooseShowListener implements DialogInterface.OnShowListener {
    public final LevelGameChooseListActivity activity;


    public LevelChooseShowListener(LevelGameChooseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MainActivity.hideSystemUi(activity);
    }
}
