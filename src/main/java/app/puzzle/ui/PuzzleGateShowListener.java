/*
 * Dialog show callback that gives the activity stored at construction to MainActivity's static
 * hideSystemUi, the same call the cancel listener makes.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

/**
 * Hides the system UI again as soon as the dialog is shown.
 */
public class PuzzleGateShowListener implements DialogInterface.OnShowListener {
    public final PuzzleChooseContentListGameActivity activity;

    public PuzzleGateShowListener(PuzzleChooseContentListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The shown dialog is ignored; only the stored activity is passed on.
        MainActivity.hideSystemUi(activity);
    }
}
