/*
 * Handles taps on the third answer option. It flips that option's checked state, clears the other
 * options and, when the option ends up checked, passes its image id to
 * QuizGameActivity.onOptionPicked.
 */
package app.puzzle.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

/**
 * The ClickListener for checkable relative layout 3.
 */
public class QuizThirdOptionClickListener implements OnClickListener {
    
    public final QuizGameActivity activity;
    /**
     * Instantiates a new quiz third option click listener.
     *
     * @param activity the activity
     */
    public QuizThirdOptionClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // While activity.animating is false, taps do nothing.
        if (!activity.animating)
            return;
        activity.optionLayout3.setChecked(!activity.optionLayout3
                .isChecked());
        activity.optionLayout1.setChecked(false);
        activity.optionLayout2.setChecked(false);
        // The fourth option may be missing, so it is unchecked only if present.
        if (activity.optionLayout4 != null)
            activity.optionLayout4.setChecked(false);

        if (activity.optionLayout3.isChecked()) {
            if (activity.thumb3 != null) {
                // A negative image id in the tag skips the pick, and the 3 identifies which option
                // was picked.
                int imageid_picked = (Integer) activity.thumb3.getTag();
                if(imageid_picked>-1) {
                    QuizGameActivity.onOptionPicked(activity, (Integer) activity.thumb3.getTag(), 3);
                }
            }
        }
    }
}
