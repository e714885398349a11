/*
 * OK handler for the settings dialog. It writes activity.preferences through savePreferences, then
 * closes the dialog.
 */
package app.puzzle.ui;

import android.app.AlertDialog;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class SettingsOkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public SettingsOkClickListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Saving comes first, so settings are written even when no dialog was passed.
        activity.savePreferences(activity.preferences);
        if (dialog != null) dialog.dismiss();
    }

}
