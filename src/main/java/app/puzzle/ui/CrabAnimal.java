/*
 * Crab level entry as a LevelInfo. Its constructor sets fixed titles, drawable and raw sound ids,
 * and the Sea category and region. The level number comes from a counter call on SplashActivity.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount.
 */
public class CrabAnimal extends LevelInfo {
   public final SplashActivity splashActivity;

    public CrabAnimal(SplashActivity splashActivity) {
        super();
        // Assigned first because the incrementClickCount call on the next line reads this field.
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Crab";
        subtitle = "";
        imagePath = "";
        thumbPath = "Crab";
        pictureResId = R.drawable.ic_a_crab;
        soundResId = R.raw.sound_crab_hissing;
        nameSoundResId = R.raw.phonic_crab__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // Bonus 2 is neither 1 nor 3, so QuizLaunchListener keeps the Crab when it filters page
        // items for the quiz.
        bonus = 2;
        category = "Sea";
        region = "Sea";
        shadowResId = R.drawable.ic_wood_puzzle_crab_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_crab;
    }
}
