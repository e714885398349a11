/*
 * Click handler for the buttons of a dialog in PuzzleChooseContentListGameActivity: a tap on the
 * button whose Integer tag equals selection[0] calls restorePurchases, closes the dialog and
 * resets refreshCount, while any other tap has refreshQuestion redo the same dialog, buttons and
 * label.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class PuzzleContentClickListener implements View.OnClickListener {
    public final PuzzleChooseContentListGameActivity activity;
    public final Button firstButton;
    public final TextView label;
    public final AlertDialog dialog;
    public final int[] selection;
    public final Button secondButton;
    public final Button thirdButton;

    public PuzzleContentClickListener(PuzzleChooseContentListGameActivity instance, int[] n, AlertDialog AD, Button B1, Button B2, Button B3, TextView TV) {
        this.activity = instance;
    this.selection = n;
    this.dialog = AD;
    this.firstButton = B1;
    this.secondButton = B2;
    this.thirdButton = B3;
    this.label = TV;
    }

    public void onClick(View view) {
        // The tag must be an Integer; a missing tag fails when unboxed.
        if (((Integer) view.getTag()).intValue() == this.selection[0]) {
            MainActivity.restorePurchases(this.activity);
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
            this.activity.refreshCount = 0;
            return;
        }
        // refreshQuestion's result becomes the new expected tag, written into the one-element
        // array so every holder of that array sees it.
        this.selection[0] = PuzzleChooseContentListGameActivity.refreshQuestion(this.activity, this.dialog, this.firstButton, this.secondButton, this.thirdButton, this.label);
    }
}
