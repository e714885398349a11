package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

/**
 * When the settings dialog is cancelled, this hides the system UI again.
 */
public class SettingsCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public SettingsCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        MainActivity.hideSystemUi(activity);
    }
}
