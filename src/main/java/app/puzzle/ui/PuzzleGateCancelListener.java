/*
 * Dialog cancel callback that passes the activity stored at construction to MainActivity's static
 * hideSystemUi.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

/**
 * Hides the system UI again when the dialog is cancelled.
 */
public class PuzzleGateCancelListener implements DialogInterface.OnCancelListener {
    public final PuzzleChooseContentListGameActivity activity;

    public PuzzleGateCancelListener(PuzzleChooseContentListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the stored activity is used here; the cancelled dialog argument is ignored.
        MainActivity.hideSystemUi(activity);
    }
}
