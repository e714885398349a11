package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount. pageCount,
 * wordCount, widthUnits, score and rank hold resource ids.
 */
public class SpiderAnimal extends LevelInfo {
    public final SplashActivity splashActivity;

    public SpiderAnimal(SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Spider";
        subtitle = "";
        imagePath = "";
        thumbPath = "Spider";
        pageCount = R.drawable.ic_a_spider;
        wordCount = R.raw.sound_spider_small_idle;
        widthUnits = R.raw.phonic_spider__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        // Bonus 2 keeps this entry in the quiz list, which drops only bonus 1 and 3.
        bonus = 2;
        category = "Insect";
        region = "Insect";
        score = R.drawable.ic_wood_puzzle_spider_shadow;
        rank = R.drawable.ic_wood_puzzle_spider;
    }
}
