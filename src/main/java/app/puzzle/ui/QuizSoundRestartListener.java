/*
 * Follows the same steps as QuizSoundReplayListener. On completion it replaces the activity's
 * musicPlayer with the animal's spoken-name sound, but only while the quiz is not exiting.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

import app.model.LevelInfo;

public class QuizSoundRestartListener implements MediaPlayer.OnCompletionListener {
    public final QuizGameActivity quizActivity;
    public final LevelInfo animal;

    public QuizSoundRestartListener(QuizGameActivity quizActivity, LevelInfo animal) {
        super();
        this.quizActivity = quizActivity;
        this.animal = animal;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!this.quizActivity.exiting) {
            // The previous player is stopped and released first, so only one music player stays
            // alive.
            if (this.quizActivity.musicPlayer != null) {
                this.quizActivity.musicPlayer.stop();
                this.quizActivity.musicPlayer.release();
                this.quizActivity.musicPlayer = null;
            }
            // If create fails and returns null, nothing plays and nextPlayer's listener is left in
            // place.
            this.quizActivity.musicPlayer = MediaPlayer.create(this.quizActivity, this.animal.nameSoundResId);
            if (this.quizActivity.musicPlayer != null && !this.quizActivity.musicPlayer.isPlaying()) {
                this.quizActivity.musicPlayer.start();
                // Clearing nextPlayer's completion listener stops it from calling back again when
                // it ends.
                if (this.quizActivity.nextPlayer != null) {
                    this.quizActivity.nextPlayer.setOnCompletionListener(null);
                }
            }
        }
    }
}
