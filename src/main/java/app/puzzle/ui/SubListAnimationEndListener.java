package app.puzzle.ui;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.SubListGameActivity;

import app.model.Position;

/**
 * Animation listener that opens the level list of the selected game
 * when the animation ends.
 */
public class SubListAnimationEndListener implements AnimationListener {

	/** The parent Activity. */
	public final SubListGameActivity activity;

	/**
	 * Instantiates a new sub list animation end listener.
	 *
	 * @param activity the activity
	 */
	public SubListAnimationEndListener(SubListGameActivity activity) {
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		// isAnimating stays true for the whole animation and is cleared when it ends.
		activity.isAnimating = true;
	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(Animation animation) {

		activity.isAnimating = false;
		// selectedIndex must be a valid index into items when the animation ends.
		Position positionItem = activity.items.get(activity.selectedIndex);
		// Open the level list of the selected game
		Intent intent = new Intent(activity, LevelGameChooseListActivity.class);
		intent.putExtra("current_level_game", activity.currentLevel);
		// The level list receives sub_game_type from the item's index and game_type from its x,
		// plus the shared name.
		intent.putExtra("sub_game_type", positionItem.index);
		intent.putExtra("game_type", positionItem.x);
		intent.putExtra("name_shared", activity.sharedName);
		activity.startActivity(intent);

	}

	/* (non-Javadoc)
	 * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
};
