/*
 * Attached as a dialog's cancel listener, it applies MainActivity.hideSystemUi to the stored
 * PuzzleChooseContentListGameActivity whenever that dialog is cancelled, so the activity's system
 * UI handling runs again after dismissal.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class ChooseContentCancelListener implements DialogInterface.OnCancelListener {
    public final PuzzleChooseContentListGameActivity activity;

    public ChooseContentCancelListener(PuzzleChooseContentListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        MainActivity.hideSystemUi(activity);
    }
}
