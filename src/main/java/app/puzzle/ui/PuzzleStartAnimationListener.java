/*
 * Links the start animation of the content-choosing screen to the game it launches. isLoading is
 * true while the animation runs. When it ends, the listener picks a game activity from pieceType
 * and starts it, passing the current selection and grid size as Intent extras.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.animation.Animation;

import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleChooseContentListGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.SlidingPuzzleGameActivity;

public class PuzzleStartAnimationListener implements Animation.AnimationListener {
    public final PuzzleChooseContentListGameActivity activity;

    public PuzzleStartAnimationListener(PuzzleChooseContentListGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.isLoading = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared before startActivity, so the flag is already false when the next screen is
        // launched.
        this.activity.isLoading = false;

        Class classActivity;
        // pieceType 3 opens the sliding puzzle and 2 the part puzzle; every other value, 0 or an
        // unexpected one included, opens the jigsaw puzzle.
        switch (this.activity.pieceType) {
            case 3:
                classActivity = SlidingPuzzleGameActivity.class;
                break;
            case 2:
                classActivity = PuzzlePartGameActivity.class;
                break;
            default:
                classActivity = JigsawPuzzleGameActivity.class;
                break;
        }

        int currentSelectedPuzzle = activity.currentPosition;

        // The extra key strings are the only link to the launched screen; renaming one here
        // changes the key its value is sent under.
        Intent intent = new Intent(this.activity, classActivity);
        intent.putExtra("name_shared", this.activity.historyKey);
        intent.putExtra("current_level_game", this.activity.currentLevel);
        intent.putExtra("current_selected_puzzle", currentSelectedPuzzle);
        intent.putExtra("rows", this.activity.rowCount);
        intent.putExtra("columns", this.activity.columnCount);
        intent.putExtra("piece_type", this.activity.pieceType);
        this.activity.startActivity(intent);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Nothing
    }
}
