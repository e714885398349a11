/*
 * Opens the level list with game type 0, but only once the select-mode overlay has been shown.
 * MainActivity's selectModeAcknowledged flag gates this.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class LevelChooseClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public LevelChooseClickListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // While the flag is false, a click records selection 1, shows the overlay and sets the
        // flag. Only a later click starts the list.
        if (!this.mainActivity.selectModeAcknowledged) {
            this.mainActivity.currentSelection = 1;
            MainActivity.showSelectModeOverlay(this.mainActivity);
            this.mainActivity.selectModeAcknowledged = true;
            return;
        }
        Intent intent = new Intent(this.mainActivity, LevelGameChooseListActivity.class);
        // The current levelIndex is forwarded so the list screen receives the main screen's level.
        intent.putExtra("current_level_game", this.mainActivity.levelIndex);
        intent.putExtra("game_type", 0);
        this.mainActivity.startActivity(intent);
        this.mainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
