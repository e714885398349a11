/*
 * When an animation on PlayActivity ends, starts QuizLearnActivity with the items that qualify for
 * the quiz and finishes PlayActivity. Nothing happens if launchQuiz is false or the activity has
 * already been destroyed.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.animation.Animation;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.activities.PlayActivity;
import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

import java.util.ArrayList;

public class QuizLaunchListener implements Animation.AnimationListener {
    public final PlayActivity activity;
    public final boolean launchQuiz;

    public QuizLaunchListener(PlayActivity activity, boolean launchQuiz) {
        this.activity = activity;
        this.launchQuiz = launchQuiz;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!activity.activityDestroyed && launchQuiz) {

            Intent intentItems = new Intent(activity, QuizLearnActivity.class);

            ArrayList<LevelInfo> quizList = new ArrayList<>();
            for (LevelInfo info : activity.pageItems) {
                // Items with bonus 1 or 3 are left out. The animal entries, whose bonus is 2, pass
                // through.
                if (info.bonus != 1 && info.bonus != 3) {
                    quizList.add(info);
                }
            }

            // pageItems is replaced by the filtered list, so the activity holds the same items
            // that the quiz receives.
            activity.pageItems = quizList;
            intentItems.putParcelableArrayListExtra("animals", quizList);
            // Along with the filtered items, the intent carries the level id, the randomize flag
            // and the type name from PlayActivity.
            intentItems.putExtra("current_level_game", activity.levelId);
            intentItems.putExtra("isRandomizeItems", activity.randomizeItems);
            intentItems.putExtra("type_name", activity.typeName);

            activity.startActivity(intentItems);

            // finish after startActivity removes PlayActivity from the back stack, so Back from
            // the quiz does not return to it.
            activity.finish();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
