/*
 * Builds the rabbit's LevelInfo entry in its constructor from fixed strings and drawable and raw
 * resource ids, in the Farm category and region.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class RabbitCard extends LevelInfo {
    /**
     * The SplashActivity that is also passed to incrementClickCount for levelId.
     */
    public final SplashActivity activity;

    public RabbitCard(SplashActivity activity) {
        this.activity = activity;
        // QuizLearnCompletionListener matches this levelId against correctAnimalId before playing
        // nameSoundResId.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Rabbit";
        subtitle = "";
        imagePath = "";
        // thumbPath repeats the title text.
        thumbPath = "Rabbit";
        pictureResId = R.drawable.ic_a_rabbit;
        soundResId = R.raw.sound_rabbit;
        nameSoundResId = R.raw.phonic_rabbit__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        // heightUnits 0, depthUnits 1 and bonus 2, as on every card class here.
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Farm";
        region = "Farm";
        shadowResId = R.drawable.ic_wood_puzzle_rabbit_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_rabbit;
    }
}
