package app.puzzle.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

/**
 * The Class Puzzle List Close click listener.
 */
public class PuzzleListCloseListener implements OnClickListener {

    /**
     * The Parent Puzzle List GameActivity.
     */
    public final PuzzleListGameActivity activity;

    /**
     * Instantiates a new puzzle list close listener.
     *
     * @param activity the activity
     */
    public PuzzleListCloseListener(PuzzleListGameActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // Any click finishes the owning activity; the clicked view is not used.
        activity.finish();
    }
}
