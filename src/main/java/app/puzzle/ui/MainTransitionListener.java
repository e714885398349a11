/*
 * Opens the screen picked on the main menu once its transition animation ends. The menu's
 * currentSelection chooses the target activity and the extra values. The activity is started with
 * a right-slide transition, and then the selection is cleared.
 */
package app.puzzle.ui;

import android.animation.Animator;
import android.content.Intent;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzleListGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.SubListGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

public class MainTransitionListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public MainTransitionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // gameType starts at 10 and subListGameId at 0, and only selections 1, 2 and 4 change
        // either. For example, selection 2 opens LevelGameChooseListActivity with game_type 20 and
        // id_sub_list_game 0, while selection 4 opens SubListGameActivity with id_sub_list_game 1.
        final Class<?> activityClazz; int gameType = 10; int subListGameId = 0;
        switch (activity.currentSelection) {
            case 0:
                activityClazz = LevelGameChooseListActivity.class;
                break;
            case 1:
                activityClazz = LevelGameChooseListActivity.class;
                gameType = 0;
                break;
            case 2:
                activityClazz = LevelGameChooseListActivity.class;
                gameType = 20;
                break;
            case 3:
                activityClazz = PuzzleListGameActivity.class;
                break;
            case 4:
                activityClazz = SubListGameActivity.class;
                subListGameId = 1;
                break;
            case 5:
                activityClazz = SubListGameActivity.class;
                break;
            case 6:
                activityClazz = WoodPuzzleGameActivity.class;
                break;
            // Selection 5 and any other value, including the -1 set below, open
            // SubListGameActivity with id 0.
            default:
                activityClazz = SubListGameActivity.class;
                break;
        }
        Intent puzzleList = new Intent(activity, activityClazz);
        puzzleList.putExtra("current_level_game", activity.levelIndex);
        puzzleList.putExtra("isRandomizeItems", activity.randomizeItems);
        puzzleList.putExtra("game_type", gameType);
        puzzleList.putExtra("id_sub_list_game", subListGameId);
        activity.startActivity(puzzleList);
        // Called right after startActivity so the slide animations apply to this switch.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        // Reset after launching so an old choice is not reused; a later end event with no new
        // choice goes to the default branch.
        activity.currentSelection = -1;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
