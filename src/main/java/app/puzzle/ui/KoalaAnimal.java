package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * levelId depends on construction order through SplashActivity.incrementClickCount. pageCount,
 * wordCount, widthUnits, score and rank hold resource ids.
 */
public class KoalaAnimal extends LevelInfo {
   public final SplashActivity splashActivity;

    public KoalaAnimal(SplashActivity splashActivity) {
        super();
        this.splashActivity = splashActivity;
        levelId = SplashActivity.incrementClickCount(this.splashActivity);
        title = "Koala";
        subtitle = "";
        imagePath = "";
        thumbPath = "Koala";
        pageCount = R.drawable.ic_a_koala_1;
        wordCount = R.raw.sound_koala;
        widthUnits = R.raw.phonic_koala__us_1;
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
        score = R.drawable.ic_wood_puzzle_koala_shadow;
        rank = R.drawable.ic_wood_puzzle_koala;
    }
}
