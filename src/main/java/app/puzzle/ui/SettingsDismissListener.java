package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

/**
 * When the settings dialog closes, this clears the pending flag and hides the system UI again.
 */
public class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public SettingsDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is cleared first, so the settings button may open the dialog again.
        activity.settingsDialogOpen = false;
        MainActivity.hideSystemUi(activity);
    }
}
