/*
 * Compares the tapped dialog button's tag with the expected tag in tagBox[0]. A match calls
 * MainActivity.restorePurchases, closes the dialog and resets dialogState to 0. Any other button
 * makes LevelGameChooseListActivity.refreshDialog rebuild the buttons and the message and supply
 * the next expected tag.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

/**
 * Click listener for the buttons of the level choose dialog.
 */
public class LevelChooseDialogTapListener implements OnClickListener {
    /**
     * The parent level choose activity.
     */
    public final LevelGameChooseListActivity activity;
    /**
     * Shared single-slot holder for the expected tag, so an update made in onClick carries over to
     * later taps on any button given this array.
     */
    public final int[] tagBox;
    public final AlertDialog dialog;
    public final Button fristButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView messageView;

    /**
     * Instantiates a new LevelChoose dialog listener.
     */
    public LevelChooseDialogTapListener(LevelGameChooseListActivity activity, int[] tagBox , AlertDialog dialog, Button fristButton, Button secondButton, Button thirdButton, TextView messageView){
        this.activity = activity;
        this.tagBox = tagBox;
        this.dialog = dialog;
        this.fristButton = fristButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.messageView = messageView;
    }
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // The tag must be an Integer, since unboxing a null tag fails.
        int whichButton = (Integer) view.getTag();
        if(whichButton == tagBox[0]) {
            MainActivity.restorePurchases(activity);
            if (dialog != null)
                dialog.dismiss();
            activity.dialogState = 0;
        }
        else {
            // Wrong button: refresh the dialog and remember the new expected tag
            tagBox[0] = LevelGameChooseListActivity.refreshDialog(activity, dialog, fristButton, secondButton, thirdButton, messageView);
        }
    }
}
