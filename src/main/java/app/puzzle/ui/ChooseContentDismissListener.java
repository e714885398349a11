/*
 * Dismiss listener for a dialog shown by the content-choice activity. When the dialog closes, it
 * clears the activity's isReady flag and then calls MainActivity.hideSystemUi on that activity.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class ChooseContentDismissListener implements DialogInterface.OnDismissListener {
    public final PuzzleChooseContentListGameActivity activity;

    public ChooseContentDismissListener(PuzzleChooseContentListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.isReady = false;
        MainActivity.hideSystemUi(activity);
    }
}
