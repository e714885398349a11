/*
 * Handles a tap on the second quiz option: it toggles that option, unchecks the others, and when
 * the option ends up checked, passes the number in thumb2's tag to QuizGameActivity.onOptionPicked
 * with position 2.
 */
package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

public class QuizSecondOptionClickListener implements View.OnClickListener {
    public final QuizGameActivity activity;

    public QuizSecondOptionClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored unless the activity's animating flag is true.
        if (!activity.animating) {
            return;
        }
        activity.optionLayout2.setChecked(!activity.optionLayout2.isChecked());
        activity.optionLayout1.setChecked(false);
        // Options three and four may be absent, so they are unchecked only when present.
        if (activity.optionLayout3 != null) {
            activity.optionLayout3.setChecked(false);
        }
        if (activity.optionLayout4 != null) {
            activity.optionLayout4.setChecked(false);
        }
        if (activity.optionLayout2.isChecked()) {
            // A tag of -1 or less reports no pick.
            if (activity.thumb2 != null && (Integer) activity.thumb2.getTag() > -1) {
                QuizGameActivity.onOptionPicked(activity, (Integer) activity.thumb2.getTag(), 2);
            }
        }
    }
}
