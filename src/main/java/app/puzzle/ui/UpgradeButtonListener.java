/*
 * Upgrade button handler for MainActivity. Before purchasedIaps is set it calls restorePurchases.
 * Once purchasedIaps is set it relabels the button as upgraded and disables it.
 */
package app.puzzle.ui;

import android.view.View;
import android.widget.Button;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class UpgradeButtonListener implements View.OnClickListener {

    public final MainActivity activity;

    public UpgradeButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!MainActivity.purchasedIaps) {
            MainActivity.restorePurchases(activity);
        } else {
            // The clicked view must be a Button for this cast. Disabling it stops any further
            // taps.
            final Button btnUpgrade = (Button) view;
            btnUpgrade.setText(R.string.upgraded);
            view.setEnabled(false);
        }
    }
}
