/*
 * Handles a tap on the second answer option of GuessingGameActivity. It toggles that option,
 * clears the others, and sends the answer index on when the option is left checked.
 */
package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;

public class SecondOptionClickListener implements View.OnClickListener {

    public final GuessingGameActivity activity;

    public SecondOptionClickListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing changes while canAnimate is false.
        if (!activity.canAnimate) return;
        activity.option2Layout.setChecked(!activity.option2Layout.isChecked());
        activity.option1Layout.setChecked(false);
        // Options 3 and 4 are optional and tested for null; option 1 is used directly.
        if (activity.option3Layout != null)
            activity.option3Layout.setChecked(false);
        if (activity.option4Layout != null)
            activity.option4Layout.setChecked(false);

        if (activity.option2Layout.isChecked() && activity.textView2 != null) {
            // textView2's tag must be an Integer. Negative tags such as -1 are not reported. A tap
            // that unchecks the option reports nothing.
            if ((Integer) activity.textView2.getTag() > -1) {
                GuessingGameActivity.onAnswerSelected(activity, (Integer) activity.textView2.getTag());
            }
        }
    }
}
