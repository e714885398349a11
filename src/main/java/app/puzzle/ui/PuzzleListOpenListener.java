/*
 * Click handler in MainActivity that opens PuzzleListGameActivity only once the select-mode
 * overlay has been shown: a click without the flag records choice 3 and shows the overlay, a click
 * with it starts the puzzle list.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

public class PuzzleListOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public PuzzleListOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.selectModeAcknowledged) {
            Intent intent = new Intent(this.activity, PuzzleListGameActivity.class);
            // The puzzle list receives the current level index, the randomize flag and puzzle_type
            // 0.
            intent.putExtra("current_level_game", this.activity.levelIndex);
            intent.putExtra("isRandomizeItems", this.activity.randomizeItems);
            intent.putExtra("puzzle_type", 0);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            return;
        }
        this.activity.currentSelection = 3;
        MainActivity.showSelectModeOverlay(this.activity);
        // Set only after the overlay is shown, so this click never opens the list itself.
        this.activity.selectModeAcknowledged = true;
    }
}
