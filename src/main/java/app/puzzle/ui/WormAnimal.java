package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount. pageCount,
 * wordCount, widthUnits, score and rank hold resource ids.
 */
public class WormAnimal extends LevelInfo {
    public final SplashActivity splashActivity;

    public WormAnimal(SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Worm";
        subtitle = "";
        imagePath = "";
        thumbPath = "Worm";
        pageCount = R.drawable.ic_a_worm;
        wordCount = R.raw.sound_worm_slither;
        widthUnits = R.raw.phonic_worm__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // Bonus 2 keeps this entry in the quiz list.
        bonus = 2;
        category = "Wild";
        region = "Wild";
        score = R.drawable.ic_wood_puzzle_worm_shadow;
        rank = R.drawable.ic_wood_puzzle_worm;
    }
}
