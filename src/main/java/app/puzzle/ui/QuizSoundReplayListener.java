/*
 * When a sound completes, plays the animal's spoken-name sound through the quiz activity's shared
 * musicPlayer, unless the activity is exiting. The player passed to the callback is not used.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

import app.model.LevelInfo;

public class QuizSoundReplayListener implements MediaPlayer.OnCompletionListener {
    public final QuizGameActivity quizActivity;
    public final LevelInfo animal;

    public QuizSoundReplayListener(QuizGameActivity quizActivity, LevelInfo animal) {
        super();
        this.quizActivity = quizActivity;
        this.animal = animal;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // While exiting, no new player is created.
        if (!this.quizActivity.exiting) {
            // The old player is stopped and released before it is replaced, so it does not keep
            // its media resources.
            if (this.quizActivity.musicPlayer != null) {
                this.quizActivity.musicPlayer.stop();
                this.quizActivity.musicPlayer.release();
                this.quizActivity.musicPlayer = null;
            }
            this.quizActivity.musicPlayer = MediaPlayer.create(this.quizActivity, this.animal.nameSoundResId);
            if (this.quizActivity.musicPlayer != null && !this.quizActivity.musicPlayer.isPlaying()) {
                this.quizActivity.musicPlayer.start();
                // After the name sound starts, nextPlayer's completion listener is removed, so its
                // end fires no further callback.
                if (this.quizActivity.nextPlayer != null) {
                    this.quizActivity.nextPlayer.setOnCompletionListener(null);
                }
            }
        }
    }
}
