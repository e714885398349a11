package app.puzzle.ui;

import android.content.DialogInterface;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class SettingsShowListener implements DialogInterface.OnShowListener {
    public final MainActivity activity;


    public SettingsShowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // settingsDialogOpen is set as soon as the dialog becomes visible, before the hideSystemUi
        // call.
        activity.settingsDialogOpen = true;
        MainActivity.hideSystemUi(activity);
    }
}
