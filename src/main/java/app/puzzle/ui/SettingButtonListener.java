package app.puzzle.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;

/**
 * Sound on/off button of the puzzle part game. Each tap flips prefSound, shows the button selected
 * while the sound is off, and stores the choice in the activity's preferences, where onCreate reads
 * it back.
 */
public class SettingButtonListener implements View.OnClickListener {
    public final PuzzlePartGameActivity activity;

    public SettingButtonListener(PuzzlePartGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.prefSound = !activity.prefSound;
        activity.settingButton.setSelected(!activity.prefSound);
        SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
        editor.putBoolean(activity.getString(R.string.status_sound_puzzle_part_game), activity.prefSound);
        editor.commit();
    }
}
