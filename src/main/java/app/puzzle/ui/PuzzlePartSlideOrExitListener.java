/*
 * A two-tap exit button for the puzzle part game. The first tap, while quitButton is unselected,
 * plays a short slide sound, marks quitButton selected and animates the tapped view. Any tap after
 * that marks the activity as finishing and closes it.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;

public class PuzzlePartSlideOrExitListener implements View.OnClickListener {
    public final PuzzlePartGameActivity activity;

    public PuzzlePartSlideOrExitListener(PuzzlePartGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.quitButton.isSelected()) {
            // Stops and releases any earlier player before creating a new one, so the old player
            // does not keep holding its resources.
            if (activity.mPlayerStatic != null) {
                activity.mPlayerStatic.stop();
                activity.mPlayerStatic.release();
                activity.mPlayerStatic = null;
            }
            activity.mPlayerStatic = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            // create returns null when the sound cannot be prepared, so start is skipped in that
            // case.
            if (activity.mPlayerStatic != null) activity.mPlayerStatic.start();
            activity.quitButton.setSelected(true);
            // Example: a view 100 pixels high gives 40.
            float startY = view.getHeight() * 0.4f;
            activity.animateValue(view, 500, 0f, startY);
            activity.animateButtonIn(view, 1f, 1f, 500L, activity.density);
        } else {
            activity.isFinishing = true;
            activity.finish();
        }
    }
}
