package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;

/**
 * Closes the level picker, going back to the screen that opened it.
 */
public class LevelChooseCloseListener implements View.OnClickListener {
    public final LevelGameChooseListActivity activity;

    public LevelChooseCloseListener(LevelGameChooseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
