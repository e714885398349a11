package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.WoodPuzzleGameActivity;

/**
 * Two-tap quit. The first tap selects the quit button, plays a slide sound and slides the button
 * down; a tap while it is selected finishes the activity.
 */
public class WoodPuzzleSlideOrExitListener implements View.OnClickListener {
    public final WoodPuzzleGameActivity activity;

    public WoodPuzzleSlideOrExitListener(WoodPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.quitButton.isSelected()) {
            // Set before finish() so pending rounds and animations that check destroyed stop.
            activity.destroyed = true;
            activity.finish();
            return;
        }
        // Release the previous effect player before replacing it, so only one is held.
        if (activity.effectPlayer != null) {
            activity.effectPlayer.stop();
            activity.effectPlayer.release();
            activity.effectPlayer = null;
        }
        activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
        // MediaPlayer.create returns null when the sound cannot be prepared.
        if (activity.effectPlayer != null) {
            activity.effectPlayer.start();
        }
        activity.quitButton.setSelected(true);
        // Slides 40% of the view height over 500 ms, e.g. 0 to 80 px for a 200 px view.
        activity.animateFloat(v, 500, 0f, v.getHeight() * 0.4f);
    }
}
