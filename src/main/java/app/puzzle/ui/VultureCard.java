/*
 * Builds the vulture's LevelInfo entry in its constructor from fixed strings and resource ids,
 * with levelId taken from SplashActivity.incrementClickCount.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class VultureCard extends LevelInfo {
    /**
     * The SplashActivity given to the constructor and used for incrementClickCount.
     */
    public final SplashActivity activity;

    public VultureCard(SplashActivity activity) {
        this.activity = activity;
        // QuizLearnCompletionListener matches this levelId against correctAnimalId before playing
        // the nameSoundResId sound.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Vulture";
        subtitle = "";
        imagePath = "";
        thumbPath = "Vulture";
        pictureResId = R.drawable.ic_a_vulture;
        soundResId = R.raw.sound_vulture;
        nameSoundResId = R.raw.phonic_vulture__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        // heightUnits 0, depthUnits 1 and bonus 2, shared with every card class here.
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // The only card here in the "Air" category and region.
        category = "Air";
        region = "Air";
        shadowResId = R.drawable.ic_wood_puzzle_vulture_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_vulture;
    }
}
