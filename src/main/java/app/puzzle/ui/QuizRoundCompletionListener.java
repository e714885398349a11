package app.puzzle.ui;

import android.media.MediaPlayer;

import com.evteno.animalpuzzleandsoundfree.activities.QuizGameActivity;

/**
 * Runs when the sound of a correct pick ends and plays the spoken name of the answer.
 */
public class QuizRoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final QuizGameActivity activity;

    public QuizRoundCompletionListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Skipped while exiting, so no player starts after leaving.
        if (!activity.exiting && activity.puzzleItems != null) {
            // Release the previous player before replacing it, so only one name clip is held.
            if (activity.musicPlayer != null) {
                activity.musicPlayer.stop();
                activity.musicPlayer.release();
                activity.musicPlayer = null;
            }
            activity.musicPlayer = MediaPlayer.create(activity, activity.puzzleItems.get(activity.answerIndex).nameSoundResId);
            // create returns null when the resource cannot be played, hence the check.
            if (activity.musicPlayer != null) {
                activity.musicPlayer.start();
            }
        }
    }
}
