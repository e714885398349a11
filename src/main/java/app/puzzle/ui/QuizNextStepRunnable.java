package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.util.BubbleHelper;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;
import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Runs some seconds after a correct pick. While items are left it starts the next round. Once
 * every item has been asked it saves the result of the challenge level, plays claps and launches
 * 14 balloons or rockets; the activity finishes when they are all gone.
 */
public class QuizNextStepRunnable implements Runnable {
    public final QuizGameActivity activity;

    public QuizNextStepRunnable(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.exiting) {
            return;
        }
        List<Integer> list = activity.shownHistory;
        if (list != null && list.size() == activity.puzzleItems.size()) {
            if (activity.savedIds != null && activity.challengeLevel >= 0) {
                // Replace the stored result of this challenge level (level * 10 + stars). Only the
                // first match is removed, and the loop breaks at once.
                Iterator<Integer> it = activity.savedIds.iterator();
                while (it.hasNext()) {
                    int saved = it.next();
                    if (saved / 10 == activity.challengeLevel) {
                        activity.savedIds.remove(activity.savedIds.indexOf(saved));
                        break;
                    }
                }
                // Stars are score*3/items with integer division and a floor of 1, e.g. 7 of 9
                // gives 21/9 = 2 stars, so level 4 stores 42.
                activity.savedIds.add(activity.challengeLevel * 10 + Math.max(activity.score * 3 / activity.puzzleItems.size(), 1));
                if (activity.sharedName != null && !activity.sharedName.isEmpty()) {
                    MainActivity.saveIntList(activity, activity.sharedName, activity.savedIds);
                }
            }
            if (activity.musicPlayer != null) {
                activity.musicPlayer.stop();
                activity.musicPlayer.release();
                activity.musicPlayer = null;
            }
            activity.musicPlayer = MediaPlayer.create(activity, R.raw.main_claps);
            if (activity.musicPlayer != null) {
                activity.musicPlayer.start();
            }
            // Rockets or bubbles, each picked half the time, for the whole set.
            boolean useRockets = new Random().nextInt(2) % 2 == 0;
            activity.removedBalloonCount = 0;
            for (int i = 0; i < 14; i++) {
                ImageButton button = new ImageButton(activity);
                int variant = BubbleHelper.tagAndCycleIndex(i, 999, button, i, 5);
                int drawableRes;
                // Variants 1 to 4 pick images 2 to 5; any other value falls back to image 1.
                if (useRockets) {
                    switch (variant) {
                        case 1:
                            drawableRes = R.drawable.bg_selected_rocket_2;
                            break;
                        case 2:
                            drawableRes = R.drawable.bg_selected_rocket_3;
                            break;
                        case 3:
                            drawableRes = R.drawable.bg_selected_rocket_4;
                            break;
                        case 4:
                            drawableRes = R.drawable.bg_selected_rocket_5;
                            break;
                        default:
                            drawableRes = R.drawable.bg_selected_rocket_1;
                            break;
                    }
                } else {
                    switch (variant) {
                        case 1:
                            drawableRes = R.drawable.bg_selected_bubble_2;
                            break;
                        case 2:
                            drawableRes = R.drawable.bg_selected_bubble_3;
                            break;
                        case 3:
                            drawableRes = R.drawable.bg_selected_bubble_4;
                            break;
                        case 4:
                            drawableRes = R.drawable.bg_selected_bubble_5;
                            break;
                        default:
                            drawableRes = R.drawable.bg_selected_bubble_1;
                            break;
                    }
                }
                button.setImageDrawable(ContextCompat.getDrawable(activity, drawableRes));
                button.setOnClickListener(new QuizBalloonClickListener(activity, useRockets, button));
                button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                int startX = BubbleHelper.randomOffset(activity.screenWidth, -512, BubbleHelper.addToLayout(button, new ViewGroup.LayoutParams(activity.screenHeight / 6, activity.screenHeight / 3), activity.mainLayout, button, 0), 256);
                // Each one rises from the bottom edge to 300 px above the top.
                activity.animateTranslationY(button, BubbleHelper.randomInRange(9000, 4000), startX, activity.screenHeight, -300);
            }
        } else if (activity.gameLevel > 0) {
            QuizGameActivity.startFourOptionRound(activity);
        } else {
            QuizGameActivity.startTwoOptionRound(activity);
        }
    }
}
