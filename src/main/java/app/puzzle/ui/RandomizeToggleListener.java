/*
 * Copies the check box state into MainActivity.randomizeItems on each click, reading the box given
 * at construction rather than the clicked view, so the flag follows the box.
 */
package app.puzzle.ui;

import android.view.View;
import android.widget.CheckBox;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class RandomizeToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CheckBox checkBox;

    public RandomizeToggleListener(MainActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        activity.randomizeItems = checkBox.isChecked();
    }
}
