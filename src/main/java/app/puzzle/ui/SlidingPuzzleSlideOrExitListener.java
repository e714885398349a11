/*
 * Acts as a two-tap control keyed on activity.quitButton: the first tap plays a short slide sound,
 * marks quitButton selected and animates the tapped view; any later tap, finding quitButton
 * selected, sets isDestroyed and finishes the activity. The previous effectPlayer clip is stopped
 * and released before the slide sound is created.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SlidingPuzzleGameActivity;

public class SlidingPuzzleSlideOrExitListener implements View.OnClickListener {
    public final SlidingPuzzleGameActivity activity;

    public SlidingPuzzleSlideOrExitListener(SlidingPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        SlidingPuzzleGameActivity activity = this.activity;
        if (activity.quitButton.isSelected()) {
            activity.isDestroyed = true;
            activity.finish();
            return;
        }
        if (activity.effectPlayer != null) {
            activity.effectPlayer.stop();
            activity.effectPlayer.release();
            activity.effectPlayer = null;
        }
        activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
        if (activity.effectPlayer != null) {
            activity.effectPlayer.start();
        }
        activity.quitButton.setSelected(true);
        final float onStart = 0f;
        // The slide distance is 40% of the view's current height; for a 200 pixel view
        // animateValue receives 500, 0 and 80.
        final float onEnd = v.getHeight()*0.4f;
        activity.animateValue(v, 500, onStart, onEnd);

        activity.scaleView(v, 1.0f, 1.0f, 500L, activity.pivotScale);
    }
}
