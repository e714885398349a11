package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

/**
 * Shared by the Easy/Hard buttons (tags 0 and 1, the levelIndex values) and the page-transformer
 * radios (tags 10 to 14, the selectedMode values). A choice made on the select-mode overlay is
 * saved, and the overlay's closing animator then opens the chosen game.
 */
public class ModeSelectClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ModeSelectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int tag = (Integer) view.getTag();
        if (tag >= 10) {
            activity.selectedMode = tag;
        } else {
            activity.levelIndex = tag;
        }
        // A second tap while the overlay closes must not restart the animator, which would end it
        // twice and open the game twice.
        if (activity.selectModeLayout.getVisibility() == View.VISIBLE && !activity.selectModeAnimator.isStarted()) {
            activity.savePreferences(activity.preferences);
            activity.selectModeAnimator.start();
        }
    }
}
