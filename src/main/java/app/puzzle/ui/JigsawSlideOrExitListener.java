/*
 * Handles the jigsaw quit button in two stages. The sound player and the armed state live on the
 * activity, so they persist between clicks.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;

public class JigsawSlideOrExitListener implements View.OnClickListener {
    public final JigsawPuzzleGameActivity activity;

    public JigsawSlideOrExitListener(JigsawPuzzleGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // quitButton's selected state is the flag. The first click slides the button and arms it;
        // the second click finishes.
        if (!this.activity.quitButton.isSelected()) {
            // Any earlier effect sound is stopped and released before the field is replaced, so at
            // most one such player is held.
            if (this.activity.effectPlayer != null) {
                this.activity.effectPlayer.stop();
                this.activity.effectPlayer.release();
                this.activity.effectPlayer = null;
            }
            this.activity.effectPlayer = MediaPlayer.create(this.activity, R.raw.main_sound_slide_short);
            // MediaPlayer.create returns null when the sound cannot be prepared. The click then
            // continues silently.
            if (this.activity.effectPlayer != null) {
                this.activity.effectPlayer.start();
            }
            this.activity.quitButton.setSelected(true);
            float f = (float) v.getHeight();
            // The shift is 40% of the button height: a 120 px button gives 48.
            float dx = f * 0.4f;
            this.activity.animateFloat(v, 500, 0.0f, dx);
            this.activity.scaleView(v, 1.0f, 1.0f, 500L, this.activity.density);
            return;
        }
        // destroyed is already true by the time finish runs.
        this.activity.destroyed = true;
        this.activity.finish();
    }
}
