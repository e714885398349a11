package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the gorilla. pageCount, wordCount, widthUnits, score and rank hold resource ids,
 * not counts.
 */
public class GorillaItem extends LevelInfo {
    public final SplashActivity activity;

    public GorillaItem(SplashActivity activity) {
        this.activity = activity;

        // Each construction takes the next incrementClickCount value, so creation order decides
        // levelId.
        levelId = SplashActivity.incrementClickCount(this.activity);
        title = "Gorilla";
        subtitle = "";
        imagePath = "";
        thumbPath = title;
        pageCount = R.drawable.ic_a_gorilla;
        wordCount = R.raw.sound_gorilla;
        widthUnits = R.raw.phonic_gorilla__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        // region mirrors category, here "Wild".
        region = category;
        score = R.drawable.ic_wood_puzzle_gorilla_shadow;
        rank = R.drawable.ic_wood_puzzle_gorilla;
    }
}
