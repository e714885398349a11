/*
 * Works on QuizLearnActivity state. It reads animals and correctAnimalId, replaces
 * animalSoundPlayer, and clears effectPlayer's completion listener once the name sound starts.
 */
package app.puzzle.ui;

import android.media.MediaPlayer;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.activities.QuizLearnActivity;

/**
 * When a clip completes, plays the name sound of the animal whose levelId equals
 * correctAnimalId.
 */
public class QuizLearnCompletionListener implements MediaPlayer.OnCompletionListener {

    public final QuizLearnActivity activity;

    public QuizLearnCompletionListener(QuizLearnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A null or empty list, or one with no matching levelId, plays nothing.
        if (activity.animals != null && activity.animals.size() > 0) {
            for (LevelInfo currentAnimal : activity.animals) {
                if (currentAnimal.levelId == activity.correctAnimalId) {
                    // The old player is stopped and released first so that only one name sound
                    // plays at a time.
                    if (activity.animalSoundPlayer != null) {
                        activity.animalSoundPlayer.stop();
                        activity.animalSoundPlayer.release();
                        activity.animalSoundPlayer = null;

                    }
                    activity.animalSoundPlayer = MediaPlayer.create(
                            activity, currentAnimal.nameSoundResId);

                    if (activity.animalSoundPlayer != null
                            && !activity.animalSoundPlayer.isPlaying()) {
                        activity.animalSoundPlayer.start();
                        // effectPlayer's completion listener is cleared only after the name sound
                        // has started; if create returned null, the listener is left in place.
                        if (activity.effectPlayer != null) {
                            activity.effectPlayer.setOnCompletionListener(null);
                        }

                    }
                    break;
                }
            }

        }
    }

}
