package app.puzzle.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.evteno.animalpuzzleandsoundfree.activities.SubListGameActivity;

/**
 * The Class is the click listener class for the close button of the subList Activity.
 */
public class SubListCloseListener implements OnClickListener {
    /**
     * The subList GameActivity.
     */
    public final SubListGameActivity activity;

    /**
     * Instantiates a new subList close listener.
     *
     * @param subListGameActivity the subList GameActivity
     */
    public SubListCloseListener(SubListGameActivity subListGameActivity) {
        this.activity = subListGameActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Any click finishes the owning activity; the clicked view is not used and nothing else is
        // saved here.
        activity.finish();
    }
}
