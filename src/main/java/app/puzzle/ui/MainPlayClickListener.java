/*
 * Handles the main play button in MainActivity. The first tap only shows the select-mode overlay,
 * with currentSelection set to 4. Each later tap opens SubListGameActivity for the chosen level
 * with a slide-in from the right.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.SubListGameActivity;

public class MainPlayClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainPlayClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        if (!activity.selectModeAcknowledged) {
            activity.currentSelection = 4;
            MainActivity.showSelectModeOverlay(activity);
            // This flag is set after the overlay is shown, so only the first tap is intercepted
            // and later taps launch the game.
            activity.selectModeAcknowledged = true;
        } else {
            Intent child = new Intent(activity, SubListGameActivity.class);
            child.putExtra("current_level_game", activity.levelIndex);
            child.putExtra("isRandomizeItems", activity.randomizeItems);
            child.putExtra("id_sub_list_game", 1);
            activity.startActivity(child);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }
}
