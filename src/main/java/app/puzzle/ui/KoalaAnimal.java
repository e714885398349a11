/*
 * Koala level entry as a LevelInfo. It fills the inherited fields with fixed strings, the Wild
 * category and region, and drawable and sound ids. The level number is pulled from SplashActivity.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount.
 */
public class KoalaAnimal extends LevelInfo {
   public final SplashActivity splashActivity;

    public KoalaAnimal(SplashActivity splashActivity) {
        super();
        // Needs to be set first because the next line passes it to incrementClickCount.
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Koala";
        subtitle = "";
        imagePath = "";
        thumbPath = "Koala";
        pictureResId = R.drawable.ic_a_koala_1;
        soundResId = R.raw.sound_koala;
        nameSoundResId = R.raw.phonic_koala__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // A bonus of 2 keeps the Koala in QuizLaunchListener's quiz list, which excludes bonus 1
        // and 3.
        bonus = 2;
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_koala_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_koala;
    }
}
