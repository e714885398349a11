/*
 * Click handler in MainActivity that opens the level-game chooser only once the select-mode
 * overlay has been shown: a click without the flag records choice 2 and shows the overlay, a click
 * with it starts LevelGameChooseListActivity.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class LevelGameOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public LevelGameOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.selectModeAcknowledged) {
            Intent intent = new Intent(this.activity, LevelGameChooseListActivity.class);
            // The chooser receives the current level index, the randomize flag and game_type 20.
            intent.putExtra("current_level_game", this.activity.levelIndex);
            intent.putExtra("isRandomizeItems", this.activity.randomizeItems);
            intent.putExtra("game_type", 20);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            return;
        }
        this.activity.currentSelection = 2;
        MainActivity.showSelectModeOverlay(this.activity);
        // The flag is set after the overlay is shown, so this click only shows it; a later click
        // with the flag still set opens the chooser.
        this.activity.selectModeAcknowledged = true;
    }
}
