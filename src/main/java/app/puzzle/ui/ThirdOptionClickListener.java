/*
 * Handles a tap on the third answer option of GuessingGameActivity. It toggles the option when it
 * exists, unchecks options 1, 2 and 4, and reports the answer if option 3 ends up checked.
 */
package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;

public class ThirdOptionClickListener implements View.OnClickListener {

    public final GuessingGameActivity activity;

    public ThirdOptionClickListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // option3Layout may be null. In that case the tap only clears the other options and
        // reports nothing.
        if (activity.option3Layout != null) {
            activity.option3Layout.setChecked(!activity.option3Layout.isChecked());
        }
        activity.option1Layout.setChecked(false);
        activity.option2Layout.setChecked(false);
        if (activity.option4Layout != null)
            activity.option4Layout.setChecked(false);

        if (activity.option3Layout != null && activity.option3Layout.isChecked() && activity.textView3 != null) {
            // The tag must be an Integer. Tags below 0 are not passed to onAnswerSelected.
            if ((Integer) activity.textView3.getTag() > -1) {
                GuessingGameActivity.onAnswerSelected(activity, (Integer) activity.textView3.getTag());
            }
        }
    }
}
