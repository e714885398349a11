/*
 * Starts the quiz activity's music player on tap only when it exists and is not already playing,
 * so taps during playback do nothing.
 */
package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

public class QuizSoundClickListener implements View.OnClickListener {
    public final QuizGameActivity activity;

    public QuizSoundClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.musicPlayer != null && !this.activity.musicPlayer.isPlaying()) {
            this.activity.musicPlayer.start();
        }
    }
}
