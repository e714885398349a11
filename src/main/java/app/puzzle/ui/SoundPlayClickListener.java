/*
 * Replays the quiz animal's sound on tap, but only when a player exists and is not already
 * playing, so taps during playback neither restart nor overlap it.
 */
package app.puzzle.ui;

import android.view.View;

import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

public class SoundPlayClickListener implements View.OnClickListener {
    public final QuizLearnActivity activity;

    public SoundPlayClickListener(QuizLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.animalSoundPlayer != null && !activity.animalSoundPlayer.isPlaying()) {
            activity.animalSoundPlayer.start();
        }
    }
}
