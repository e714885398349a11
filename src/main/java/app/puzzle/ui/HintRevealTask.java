/*
 * Reveals the two side quiz images of PlayActivity, unless the activity is destroyed. Each image
 * that exists is made visible and slid in over 2000 ms, the left with the third flag false and the
 * right with it true.
 */
package app.puzzle.ui;

import android.view.View;
import android.widget.ImageView;

import com.evteno.animalpuzzleandsoundfree.activities.PlayActivity;

public class HintRevealTask implements Runnable {
    public final PlayActivity playActivity;

    public HintRevealTask(PlayActivity playActivity) {
        this.playActivity = playActivity;
    }

    @Override
    public void run() {
        PlayActivity activity = this.playActivity;
        // Reset before the destroyed check, so the flag clears even when nothing is shown.
        activity.endSequenceStarted = false;
        if (activity.activityDestroyed) {
            return;
        }
        ImageView left = activity.leftQuizImage;
        if (left != null) {
            left.setVisibility(View.VISIBLE);
            PlayActivity.slideSideImage(activity, activity.leftQuizImage, 2000, false, true);
        }
        ImageView right = activity.rightQuizImage;
        if (right != null) {
            right.setVisibility(View.VISIBLE);
            PlayActivity.slideSideImage(activity, activity.rightQuizImage, 2000, true, true);
        }
    }
}
