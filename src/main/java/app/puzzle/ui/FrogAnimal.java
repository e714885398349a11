/*
 * Frog level entry as a LevelInfo. The constructor assigns fixed text and resource ids and the
 * Wild category and region. It takes the level id from a counter call on SplashActivity.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount.
 */
public class FrogAnimal extends LevelInfo {

   public final SplashActivity splashActivity;

    public FrogAnimal(SplashActivity splashActivity) {
        super();
        // The order matters: incrementClickCount on the next line receives this field.
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Frog";
        subtitle = "";
        imagePath = "";
        thumbPath = "Frog";
        pictureResId = R.drawable.ic_a_frog;
        soundResId = R.raw.sound_frog;
        nameSoundResId = R.raw.phonic_frog__us_2_rr;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // QuizLaunchListener keeps entries whose bonus is neither 1 nor 3, so this value of 2 puts
        // the Frog into the quiz.
        bonus = 2;
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_frog_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_frog;
    }
}
