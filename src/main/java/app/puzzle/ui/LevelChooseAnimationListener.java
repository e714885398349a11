/*
 * Hands off from the level chooser to a game. While the animation plays, it marks
 * LevelGameChooseListActivity as animating. When the animation ends, it picks a game activity from
 * gameType and starts it, passing the chooser's current settings as extras. The chooser's fields
 * are read when the animation ends, not when the listener is built.
 */
package app.puzzle.ui;

import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;

import com.evteno.animalpuzzleandsoundfree.activities.GuessingGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.LevelGameChooseListActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.MemoryGameTextActivity;
import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;
import com.evteno.animalpuzzleandsoundfree.activities.ShadowPuzzleGameActivity;

public class LevelChooseAnimationListener implements Animation.AnimationListener {

    public final LevelGameChooseListActivity activity;

    public LevelChooseAnimationListener(LevelGameChooseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set on start and cleared on end, so the flag is true only while the animation runs.
        activity.isAnimating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isAnimating = false;
        final Context context = activity;
        final int selectedLevelChallenge = activity.selectedLevelChallenge;
        // Maps gameType to a screen: for example, 41 starts MatchingGameActivity, while an
        // unlisted value such as 5 falls to the default and starts QuizGameActivity, the same as
        // 10.
        Class<?> activityClazz; switch (activity.gameType) {
            case 0:
                activityClazz = ShadowPuzzleGameActivity.class;
                break;
            case 10:
                activityClazz = QuizGameActivity.class;
                break;
            case 20:
                activityClazz = GuessingGameActivity.class;
                break;
            case 30:
                activityClazz = MemoryGameActivity.class;
                break;
            case 31:
                activityClazz = MemoryGameTextActivity.class;
                break;
            case 40:
            case 41:
            case 42:
                activityClazz = MatchingGameActivity.class;
                break;
            default:
                activityClazz = QuizGameActivity.class;
                break;
        }
        // The same six extras go to whichever activity was chosen, taken from the chooser's fields
        // at this moment.
        Intent intent = new Intent(context, activityClazz);
        intent.putExtra("name_shared", activity.sharedName);
        intent.putExtra("current_level_game", activity.currentLevelGame);
        intent.putExtra("current_selected_level_challenge", selectedLevelChallenge);
        intent.putExtra("rows", activity.rows);
        intent.putExtra("columns", activity.columns);
        intent.putExtra("sub_game_type", activity.subGameType);
        activity.startActivity(intent);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
