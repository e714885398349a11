/*
 * Bee level entry as a LevelInfo. The constructor fills the inherited fields with fixed strings
 * and resource ids and files it under Insect for both category and region. Only levelId comes from
 * outside, from SplashActivity.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount.
 */
public class BeeAnimal extends LevelInfo {
  public final SplashActivity splashActivity;

    public BeeAnimal(SplashActivity splashActivity) {
        super();
        // This assignment must come before the next line, which hands this field to
        // incrementClickCount.
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Bee";
        subtitle = "";
        imagePath = "";
        thumbPath = "Bee";
        pictureResId = R.drawable.ic_a_bee;
        soundResId = R.raw.sound_bee;
        nameSoundResId = R.raw.phonic_bee__us_1;
        audioPath = "";
        extraPath = "";
        note = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // With a bonus of 2 this entry stays in the list QuizLaunchListener builds, since that
        // list drops only bonus 1 and 3.
        bonus = 2;
        category = "Insect";
        region = "Insect";
        shadowResId = R.drawable.ic_wood_puzzle_bee_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_bee;
    }
}
