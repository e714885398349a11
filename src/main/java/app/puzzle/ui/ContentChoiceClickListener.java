/*
 * Handles a tap on one of the three answer buttons in PuzzleChooseContentListGameActivity's
 * dialog. Tapping the button whose tag matches buttonIndex[0] calls MainActivity.restorePurchases,
 * closes the dialog and resets refreshCount. Any other tap asks refreshQuestion for a new question
 * and stores the index it returns.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;

public class ContentChoiceClickListener implements View.OnClickListener {
    public final PuzzleChooseContentListGameActivity activity;
    /**
     * A one-element array, so an index updated here is also seen by any other holder of the same
     * array.
     */
    public final int[] buttonIndex;
    public final AlertDialog alertDialog;
    public final Button btnChoice1;
    public final Button btnChoice2;
    public final Button btnChoice3;
    public final TextView resultMathDialog;

    public ContentChoiceClickListener(
            PuzzleChooseContentListGameActivity activity,
            int[] buttonIndex,
            AlertDialog alertDialog,
            Button btnChoice1,
            Button btnChoice2,
            Button btnChoice3,
            TextView resultMathDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.btnChoice1 = btnChoice1;
        this.btnChoice2 = btnChoice2;
        this.btnChoice3 = btnChoice3;
        this.resultMathDialog = resultMathDialog;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public void onClick(View v) {
        // Each button's tag must be an Integer; a missing tag or a tag of another type throws
        // here.
        int index = (int) v.getTag();
        if (index == buttonIndex[0]) {
            MainActivity.restorePurchases(activity);
            if (alertDialog != null)
                alertDialog.dismiss();
            activity.refreshCount = 0;
        } else {
            buttonIndex[0] = PuzzleChooseContentListGameActivity.
                    refreshQuestion(activity, alertDialog,
                            btnChoice1, btnChoice2, btnChoice3, resultMathDialog);
        }
    }
}
