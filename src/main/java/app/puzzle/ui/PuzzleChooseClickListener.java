/*
 * Compares a tapped dialog button with the expected index. On a match it calls
 * MainActivity.restorePurchases, dismisses the dialog and zeroes refreshCount. On a miss it has
 * the activity load a new question into the same three buttons and label.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class PuzzleChooseClickListener implements View.OnClickListener {
    public final PuzzleChooseContentListGameActivity activity;
    /**
     * This one-element array serves as a mutable holder, so the index written here is seen by
     * every holder of the same array.
     */
    public final int[] selectedIndex;
    public final AlertDialog dialog;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView label;

    public PuzzleChooseClickListener(PuzzleChooseContentListGameActivity a, int[] s, AlertDialog d, Button b1, Button b2, Button b3, TextView t) {
        super();
        this.activity = a;
        this.selectedIndex = s;
        this.dialog = d;
        this.firstButton = b1;
        this.secondButton = b2;
        this.thirdButton = b3;
        this.label = t;
    }

    @Override
    public void onClick(View v) {
        // Each button must carry an Integer tag; a null tag throws NullPointerException on
        // unboxing.
        int idx = (Integer) v.getTag();
        int target = this.selectedIndex[0];
        if (idx == target) {
            MainActivity.restorePurchases(this.activity);
            AlertDialog d = this.dialog;
            if (d != null) {
                d.dismiss();
            }
            this.activity.refreshCount = 0;
        } else {
            // refreshQuestion returns the new expected index, for example 2, and the next tap is
            // compared with it.
            this.selectedIndex[0] = PuzzleChooseContentListGameActivity.refreshQuestion(this.activity, this.dialog, this.firstButton, this.secondButton, this.thirdButton, this.label);
        }
    }
}
