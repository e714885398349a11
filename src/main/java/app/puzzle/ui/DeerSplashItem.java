package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class DeerSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * levelId depends on construction order through incrementClickCount. Resource ids sit in
     * pageCount (picture), wordCount (sound), widthUnits (phonic), score (shadow) and rank (wooden
     * puzzle).
     */
    public DeerSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Deer";
        subtitle = "";
        imagePath = "";
        thumbPath = "Deer";
        pageCount = R.drawable.ic_a_deer_4;
        wordCount = R.raw.sound_deer_roaring;
        widthUnits = R.raw.phonic_deer__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        region = "Wild";
        score = R.drawable.ic_wood_puzzle_deer_shadow;
        rank = R.drawable.ic_wood_puzzle_deer;
    }
}
