package app.puzzle.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;

import app.model.Bounds;

/**
 * Animation listener that starts the selected puzzle when the animation ends
 * and stores the selection in the shared preferences.
 */
public class PuzzleListAnimationEndListener implements AnimationListener {

	/** The parent Activity. */
	public final PuzzleListGameActivity activity;

	/**
	 * Instantiates a new puzzle list animation end listener.
	 *
	 * @param activity the activity
	 */
	public PuzzleListAnimationEndListener(PuzzleListGameActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		// Stays true for the whole animation and is cleared when it ends.
		activity.isSelectionPending = true;
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

		activity.isSelectionPending = false;

		// selectedPosition is used as the index of the chosen piece item.
		int currentItem = activity.selectedPosition;

		// An index outside pieceItems, or a null list, ends the animation without starting a
		// puzzle or saving anything.
		if (activity.pieceItems != null
				&& activity.pieceItems.size() > currentItem) {

			Bounds pieceItem = activity.pieceItems.get(currentItem);
			
			// Start the selected puzzle
			Intent intent = new Intent(activity,pieceItem.targetType);
			intent.putExtra("current_level_game", activity.currentLevel);
			// The puzzle receives rows from height and columns from depth.
			intent.putExtra("rows", pieceItem.height);
			intent.putExtra("columns", pieceItem.depth);
			intent.putExtra("piece_type", activity.pieceType);
			
			activity.startActivity(intent);
			
			if (activity.preferences != null) {
				SharedPreferences.Editor preferencesEditor = activity.preferences.edit();
				String key = activity
						.getString(R.string.share_preference_previously_selected_jigsaw_pieces);
				
				// Each piece type remembers its own previous choice; type 0 and any unlisted type
				// share the jigsaw key.
				if (activity.pieceType == 1) {
					key = activity.getString(R.string.share_preference_previously_selected_jigsaw_no_bump_pieces);
				} else if (activity.pieceType == 2) {
					key = activity.getString(R.string.share_preference_previously_selected_puzzle_part_pieces);
				} else if (activity.pieceType == 3) {
					key = activity.getString(R.string.share_preference_previously_selected_puzzle_slide_pieces);
				} 
				
				preferencesEditor.putInt(key, activity.selectedPosition);
				preferencesEditor.putInt(
				activity.getString(R.string.share_preference_jigsaw_piece_type), activity.pieceType);
				// commit writes synchronously, so the choice is stored before this method returns.
				preferencesEditor.commit();
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
};
