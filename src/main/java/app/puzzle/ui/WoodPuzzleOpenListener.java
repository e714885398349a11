package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

/**
 * Same gate as the other game entries. The first tap records selection 6, shows the overlay and
 * sets the flag; later taps open the wood puzzle, which picks its own animals.
 */
public class WoodPuzzleOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public WoodPuzzleOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (this.activity.selectModeAcknowledged) {
            Intent intent = new Intent(this.activity, WoodPuzzleGameActivity.class);
            intent.putExtra("current_level_game", this.activity.levelIndex);
            intent.putExtra("isRandomizeItems", this.activity.randomizeItems);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            return;
        }
        this.activity.currentSelection = 6;
        MainActivity.showSelectModeOverlay(this.activity);
        this.activity.selectModeAcknowledged = true;
    }
}
