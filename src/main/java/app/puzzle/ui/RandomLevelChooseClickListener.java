/*
 * Opens the level list with game type 10 and the main screen's randomize setting. It uses the same
 * one-time select-mode gate as the plain level button.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class RandomLevelChooseClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public RandomLevelChooseClickListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // While the flag is false, the click stores selection 0, shows the overlay and sets the
        // flag. The list opens only on a later click.
        if (!this.mainActivity.selectModeAcknowledged) {
            this.mainActivity.currentSelection = 0;
            MainActivity.showSelectModeOverlay(this.mainActivity);
            this.mainActivity.selectModeAcknowledged = true;
            return;
        }
        Intent intent = new Intent(this.mainActivity, LevelGameChooseListActivity.class);
        intent.putExtra("current_level_game", this.mainActivity.levelIndex);
        // Only this button passes isRandomizeItems; the plain level button sends no such extra.
        intent.putExtra("isRandomizeItems", this.mainActivity.randomizeItems);
        intent.putExtra("game_type", 10);
        this.mainActivity.startActivity(intent);
        this.mainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
