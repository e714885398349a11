/*
 * Worm level entry as a LevelInfo. It sets fixed names, drawables and sounds, and the Wild
 * category and region. The level number is drawn from SplashActivity when the object is built.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount.
 */
public class WormAnimal extends LevelInfo {
    public final SplashActivity splashActivity;

    public WormAnimal(SplashActivity splashActivity) {
        super();
        // Needed before the next line, which passes this field to incrementClickCount.
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Worm";
        subtitle = "";
        imagePath = "";
        thumbPath = "Worm";
        pictureResId = R.drawable.ic_a_worm;
        soundResId = R.raw.sound_worm_slither;
        nameSoundResId = R.raw.phonic_worm__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // QuizLaunchListener keeps items whose bonus is neither 1 nor 3, so a bonus of 2 includes
        // the Worm in the quiz.
        bonus = 2;
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_worm_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_worm;
    }
}
