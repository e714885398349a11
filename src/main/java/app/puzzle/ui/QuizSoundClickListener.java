package app.puzzle.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

public class QuizSoundClickListener implements View.OnClickListener {
    public final QuizGameActivity activity;

    public QuizSoundClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPlayer mediaPlayer = this.activity.musicPlayer;
        // Taps during playback are ignored so the clip isn't restarted. A null player makes the
        // tap do nothing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            this.activity.musicPlayer.start();
        }
    }
}
