/*
 * On every dismissal of the puzzle chooser dialog, clears the activity's isReady flag and then
 * calls MainActivity.hideSystemUi on that activity.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class PuzzleChooserDismissListener implements DialogInterface.OnDismissListener {
    public final PuzzleChooseContentListGameActivity activity;

    public PuzzleChooserDismissListener(PuzzleChooseContentListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared on any dismiss, whether the dialog was cancelled or closed by code.
        this.activity.isReady = false;
        MainActivity.hideSystemUi(PuzzleChooserDismissListener.this.activity);
    }
}
