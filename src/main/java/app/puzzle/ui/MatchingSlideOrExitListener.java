/*
 * Handles a two-step exit click in the matching game. On the first click, while quitButton is not
 * selected, it plays a short slide sound, marks quitButton selected, slides the clicked view by
 * 40% of its height over 500 ms and runs a scale sequence. A click after that sets isExiting and
 * finishes the activity.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MatchingGameActivity;

public class MatchingSlideOrExitListener implements View.OnClickListener {
    public final MatchingGameActivity activity;
    public MatchingSlideOrExitListener(MatchingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.quitButton.isSelected()) {
            // The previous player is stopped and released before replacement, so clapPlayer never
            // holds more than one MediaPlayer.
            if (activity.clapPlayer != null) {
                activity.clapPlayer.stop();
                activity.clapPlayer.release();
                activity.clapPlayer = null;
            }
            activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            // MediaPlayer.create returns null on failure; the slide animation still runs without
            // sound.
            if (activity.clapPlayer != null) {
                activity.clapPlayer.start();
            }
            activity.quitButton.setSelected(true);
            // A 200 px tall view slides 0 to 80 px.
            float slideDistance = (float) view.getHeight() * 0.4F;
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, slideDistance);
            animator.setDuration(500L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new MatchingQuitSlideListener(activity,view));
            animator.start();
            activity.animateScaleSequence(view, 1.0F, 1.0F, 500L, null, activity.density);
        } else {
            activity.isExiting = true;
            activity.finish();
        }
    }
}
