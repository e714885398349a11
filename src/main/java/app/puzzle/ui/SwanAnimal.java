/*
 * Swan level entry as a LevelInfo, filled with fixed strings and resource ids under the Farm
 * category and region. Its levelId comes from SplashActivity's counter at construction.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount.
 */
public class SwanAnimal extends LevelInfo {
  public final SplashActivity splashActivity;

    public SwanAnimal(SplashActivity splashActivity) {
        super();
        // This has to come first since the next line reads it for incrementClickCount.
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Swan";
        subtitle = "";
        imagePath = "";
        thumbPath = "Swan";
        pictureResId = R.drawable.ic_a_swan;
        soundResId = R.raw.sound_swan;
        nameSoundResId = R.raw.phonic_us_swan;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // The Swan's bonus of 2 survives QuizLaunchListener's filter, which drops bonus 1 and 3,
        // so it appears in the quiz.
        bonus = 2;
        category = "Farm";
        region = "Farm";
        shadowResId = R.drawable.ic_wood_puzzle_swan_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_swan;
    }
}
