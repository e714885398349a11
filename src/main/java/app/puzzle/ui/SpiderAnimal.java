/*
 * Spider level entry as a LevelInfo. The constructor sets fixed text, picture, sound, shadow and
 * puzzle ids and places it in the Insect category and region. The level id is taken from a counter
 * call on SplashActivity.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount.
 */
public class SpiderAnimal extends LevelInfo {
    public final SplashActivity splashActivity;

    public SpiderAnimal(SplashActivity splashActivity) {
        super();
        // Set before incrementClickCount, which is passed this field on the next line.
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Spider";
        subtitle = "";
        imagePath = "";
        thumbPath = "Spider";
        pictureResId = R.drawable.ic_a_spider;
        soundResId = R.raw.sound_spider_small_idle;
        nameSoundResId = R.raw.phonic_spider__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // Bonus 2 means QuizLaunchListener's filter, which removes only bonus 1 and 3, keeps the
        // Spider for the quiz.
        bonus = 2;
        category = "Insect";
        region = "Insect";
        shadowResId = R.drawable.ic_wood_puzzle_spider_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_spider;
    }
}
