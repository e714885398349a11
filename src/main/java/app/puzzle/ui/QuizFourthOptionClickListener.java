/*
 * Handles taps on the fourth answer option. It toggles that option, unchecks the other options and
 * reports a checked pick to QuizGameActivity.onOptionPicked.
 */
package app.puzzle.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

/**
 * The ClickListener for checkable relative layout 4.
 */
public class QuizFourthOptionClickListener implements OnClickListener {

    public final QuizGameActivity activity;
    /**
     * Instantiates a new quiz fourth option click listener.
     *
     * @param activity the activity
     */
    public QuizFourthOptionClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while activity.animating is false.
        if (!activity.animating)
            return;
        activity.optionLayout4.setChecked(!activity.optionLayout4
                .isChecked());
        activity.optionLayout1.setChecked(false);
        activity.optionLayout2.setChecked(false);
        // The third option may be null, so it is cleared only when present, while options 1 and 2
        // are expected to exist.
        if (activity.optionLayout3 != null)
            activity.optionLayout3.setChecked(false);

        // Represents the selected answer
        if (activity.optionLayout4.isChecked()) {
            if (activity.thumb4 != null) {
                int imageid_picked = (Integer) activity.thumb4.getTag();
                // The thumbnail tag holds an image id, and a negative id means there is nothing to
                // pick. The 4 tells onOptionPicked which option was chosen.
                if(imageid_picked>-1) {
                    QuizGameActivity.onOptionPicked(activity, (Integer) activity.thumb4.getTag(), 4);
                }
            }
        }
    }

}
