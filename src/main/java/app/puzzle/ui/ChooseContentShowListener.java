/*
 * Hides the system UI again each time a dialog on the content-choosing puzzle screen appears, by
 * passing the stored activity to MainActivity.hideSystemUi from onShow.
 */
package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class ChooseContentShowListener implements DialogInterface.OnShowListener {
    public final PuzzleChooseContentListGameActivity activity;

    public ChooseContentShowListener(PuzzleChooseContentListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        MainActivity.hideSystemUi(this.activity);
    }
}
