/*
 * Handles a tap on the fourth answer of the guessing game: it toggles that option and unchecks the
 * other three. Then, if the fourth is checked and its text view carries a non-negative index tag,
 * it reports that index through GuessingGameActivity.onAnswerSelected.
 */
package app.puzzle.ui;

import android.view.View;
import android.widget.TextView;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;
import com.evteno.animalpuzzleandsoundfree.views.CheckableRelativeLayout;

public class FourthOptionClickListener implements View.OnClickListener {
    public final GuessingGameActivity activity;

    public FourthOptionClickListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GuessingGameActivity act = this.activity;
        if (act.option4Layout != null) {
            // Toggling rather than setting means a second tap on a checked fourth option unchecks
            // it, and nothing is reported.
            act.option4Layout.setChecked(!act.option4Layout.isChecked());
        }
        this.activity.option1Layout.setChecked(false);
        this.activity.option2Layout.setChecked(false);
        CheckableRelativeLayout o3 = this.activity.option3Layout;
        if (o3 != null) {
            o3.setChecked(false);
        }
        CheckableRelativeLayout o4 = this.activity.option4Layout;
        if (o4 == null || !o4.isChecked()) return;
        TextView tv = this.activity.textView4;
        if (tv == null) return;
        Integer idx = (Integer) tv.getTag();
        // A tag of -1 or lower marks no answer, and the click ends without a callback.
        if (idx <= -1) return;
        GuessingGameActivity.onAnswerSelected(this.activity, (Integer) this.activity.textView4.getTag());
    }
}
