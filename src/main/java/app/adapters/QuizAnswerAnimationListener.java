/*
 * Runs when the result icon's fade from animateFade ends, and moves the quiz on after a correct
 * answer. It checks MainActivity.themeItems for a locked item in the activity's category, or in
 * any category for "All". If one is left, it plays a sound, advances the grid shape, reloads the
 * animals and pushes them into QuizLearnAdapter. Otherwise it resets the counters, locks every
 * item again and shows the start title. In every case the icon is then hidden and its alpha and
 * scale are reset.
 */
package app.adapters;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.model.LevelInfo;
import app.puzzle.ui.QuizLearnCompletionListener;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

import java.util.ArrayList;

public class QuizAnswerAnimationListener implements Animator.AnimatorListener {
    public final QuizLearnAdapter adapter;
    /**
     * True only for fades started by a correct tap; wrong taps pass false and get only the reset
     * at the end.
     */
    public final boolean showFeedback;
    public final View view;
    /**
     * The alpha and scale the view is left at. animateFade passes its initValue (1f in both
     * calls), which undoes the 0 alpha and 2.5 scale the fade ends at.
     */
    public final float endScale;

    public QuizAnswerAnimationListener(QuizLearnAdapter adapter, boolean showFeedback, View view, float endScale) {
        this.adapter = adapter;
        this.showFeedback = showFeedback;
        this.view = view;
        this.endScale = endScale;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (showFeedback && adapter.listener != null) {
            QuizLearnActivity activity = (QuizLearnActivity) (adapter.listener);
            // Stays true when no item matches, for example when themeItems is empty or typeName is
            // null, which sends the quiz to the reset branch.
            boolean completed = true;
            for (LevelInfo level : MainActivity.themeItems) {
                if (level != null && level.category != null && activity.typeName != null && (level.category.equals(activity.typeName) || activity.typeName.equals("All")) && !level.unlocked) {
                    completed = false;
                    break;
                }
            }
            if (!completed) {
                // The previous effect player is stopped and released before a new one is created,
                // so only one is held. MediaPlayer.create returns null when it fails, hence the
                // null checks.
                if (activity.effectPlayer != null) {
                    activity.effectPlayer.stop();
                    activity.effectPlayer.release();
                    activity.effectPlayer = null;
                }
                activity.effectPlayer = MediaPlayer.create(activity, R.raw.effect_next);
                if (activity.effectPlayer != null && !activity.effectPlayer.isPlaying()) {
                    activity.effectPlayer.start();
                    activity.effectPlayer.setOnCompletionListener(new QuizLearnCompletionListener(activity));
                }
                // Trace from the reset state (rowCount 1, spanCount 2, answerCount 1). The shape
                // goes from (1,2) to (2,1), back to (1,2) with answerCount 2, to (2,1) again, then
                // to (2,2) once answerCount passes 2 in case 2, and stays there. In case 1 the
                // decrement cancels the increment when the shape flips. Other rowCount values
                // leave all three counts unchanged.
                switch (activity.rowCount) {
                    case 1:
                        activity.answerCount++;
                        if (activity.answerCount > 3) {
                            activity.rowCount = 2;
                            activity.spanCount = 2;
                        } else {
                            if (activity.spanCount == 2) {
                                activity.spanCount = 1;
                                activity.rowCount = 2;
                                activity.answerCount--;
                            }
                        }
                        break;
                    case 2:
                        activity.answerCount++;
                        if (activity.answerCount > 2) {
                            activity.rowCount = 2;
                            activity.spanCount = 2;
                        } else {
                            if (activity.spanCount == 1) {
                                activity.spanCount = 2;
                                activity.rowCount = 1;
                            }
                        }
                        break;
                }
                // Runs after the counts change; animals and correctAnimalId are read from the
                // activity only after this call.
                activity.loadAnimals();
                if (activity.recyclerView != null && activity.adapter != null) {
                    // A new GridLayoutManager is needed because the column count can change. The
                    // adapter's spanCount, cellCount and itemCount are updated to match before
                    // notifyDataSetChanged rebinds every cell.
                    GridLayoutManager lm = new GridLayoutManager(activity, activity.spanCount);
                    activity.recyclerView.setLayoutManager(lm);
                    QuizLearnAdapter quizAdapter = activity.adapter;
                    ArrayList<LevelInfo> list = activity.animals;
                    quizAdapter.spanCount = activity.spanCount;
                    quizAdapter.correctAnswer = activity.correctAnimalId;
                    quizAdapter.cellCount = activity.rowCount;
                    quizAdapter.items = list;
                    // Mirrors the constructor rule: an empty or null list still reports one item.
                    quizAdapter.itemCount = list != null && list.size() > 0 ? quizAdapter.items.size() : 1;
                    quizAdapter.notifyDataSetChanged();
                }
            } else {
                activity.answerCount = 1;
                activity.rowCount = 1;
                activity.spanCount = 2;
                // Every theme item is locked again, not only those of the current category.
                for (LevelInfo level : MainActivity.themeItems) {
                    level.unlocked = false;
                }
                activity.chooseTitleText.setText("Count and choose the");
                // Text size follows screen width in density-independent units: 1080 px at density
                // 3 gives 360 / 11, about 32.7.
                activity.chooseTitleText.setTextSize(activity.screenWidth / activity.density / 11.0f);
                activity.subTypeText.setText("answer");
                activity.subTypeText.setTextSize(activity.screenWidth / activity.density / 11.0f);
                activity.typeText.setText("correct");
                activity.typeText.setTextSize(activity.screenWidth / activity.density / 11.0f);
                if(activity.leftImage != null) {
                    activity.leftImage.setVisibility(View.VISIBLE);
                    activity.slideIn(activity.leftImage, 2000, false, true);
                }
                if(activity.rightImage != null) {
                    activity.rightImage.setVisibility(View.VISIBLE);
                    activity.slideIn(activity.rightImage, 2000, true, true);
                }
            }
        }
        // Runs for every fade, correct or wrong, and also when the first branch is skipped because
        // listener is null.
        view.setVisibility(View.INVISIBLE);
        view.setAlpha(endScale);
        view.setScaleX(endScale);
        view.setScaleY(endScale);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
