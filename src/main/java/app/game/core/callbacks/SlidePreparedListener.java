/*
 * Listener that begins playback on whichever player has just finished preparing.
 */
package app.game.core.callbacks;

import android.media.MediaPlayer;

import com.evteno.animalpuzzleandsoundfree.activities.PlayActivity;

/**
 * Starts the side-slide sound once its player is prepared.
 */
public class SlidePreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayActivity activity;

    public SlidePreparedListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Uses the player passed in, so one listener instance can serve several players.
        mediaPlayer.start();
    }
}
