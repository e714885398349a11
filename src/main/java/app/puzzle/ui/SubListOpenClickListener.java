/*
 * Opens the sub-list screen with type "All" and sub-list id 0. It sits behind the same one-time
 * select-mode gate as the level buttons, so the first click never navigates.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.SubListGameActivity;

public class SubListOpenClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public SubListOpenClickListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // While the flag is false, the click stores selection 5, shows the overlay and sets the
        // flag. Only a later click starts SubListGameActivity with the current levelIndex.
        if (!this.mainActivity.selectModeAcknowledged) {
            this.mainActivity.currentSelection = 5;
            MainActivity.showSelectModeOverlay(this.mainActivity);
            this.mainActivity.selectModeAcknowledged = true;
            return;
        }
        Intent intent = new Intent(this.mainActivity, SubListGameActivity.class);
        intent.putExtra("current_level_game", this.mainActivity.levelIndex);
        intent.putExtra("type_name", "All");
        intent.putExtra("id_sub_list_game", 0);
        this.mainActivity.startActivity(intent);
        this.mainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
