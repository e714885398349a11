package app.puzzle.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

/**
 * The Class Puzzle List Tab Zero click listener.
 */
public class PuzzleListTabZeroClickListener implements OnClickListener {
	
	/** The Parent PuzzleListGameActivity. */
	public final PuzzleListGameActivity activity;
	
	/**
	 * Instantiates a new puzzle list tab zero click listener.
	 *
	 * @param activity the activity
	 */
	public PuzzleListTabZeroClickListener(PuzzleListGameActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// Passes the clicked view through and always uses 0 as the last argument.
		PuzzleListGameActivity.selectPieceType(activity, view, 0);
	}
}
