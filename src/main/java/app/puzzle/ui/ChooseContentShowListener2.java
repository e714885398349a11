package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

/**
 * Hides the system UI again as soon as the dialog is shown.
 */
public class ChooseContentShowListener2 implements DialogInterface.OnShowListener {
    public final PuzzleChooseContentListGameActivity activity;

    public ChooseContentShowListener2(PuzzleChooseContentListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        MainActivity.hideSystemUi(activity);
    }
}
