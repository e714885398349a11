/*
 * Turns MainActivity's background music on or off from a checkbox, with unchecked meaning muted.
 * The MediaPlayer lives in activity.backgroundMusic and is created or released here.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.CheckBox;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class MusicToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public final CheckBox checkBox;

    public MusicToggleListener(MainActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // CheckBox flips its checked state before calling click listeners, so this reads the new
        // state.
        activity.backgroundMusicMuted = !checkBox.isChecked();

        // Stop, reset and release free the player, and nulling the field lets the next unmute
        // build a fresh one. When muted while nothing is playing, the player is left as it is.
        if (activity.backgroundMusicMuted && activity.backgroundMusic != null && activity.backgroundMusic.isPlaying()) {
            activity.backgroundMusic.stop();
            activity.backgroundMusic.reset();
            activity.backgroundMusic.release();
            activity.backgroundMusic = null;
        } else if (!activity.backgroundMusicMuted) {
            activity.backgroundMusic = MediaPlayer.create(activity, R.raw.background_music);
            activity.backgroundMusic.start();
            activity.backgroundMusic.setLooping(true);
        }
    }
}
