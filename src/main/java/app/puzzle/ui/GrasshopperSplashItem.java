package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class GrasshopperSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * Construction order decides levelId through incrementClickCount. pageCount, wordCount and
     * widthUnits carry picture, sound and phonic resource ids; score and rank carry the shadow and
     * puzzle drawables.
     */
    public GrasshopperSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Grasshopper";
        subtitle = "";
        imagePath = "";
        thumbPath = "Grasshopper";
        pageCount = R.drawable.ic_a_grasshopper_2;
        wordCount = R.raw.sound_grasshopper;
        widthUnits = R.raw.phonic_grasshopper__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Insect";
        region = "Insect";
        score = R.drawable.ic_wood_puzzle_grasshopper_shadow;
        rank = R.drawable.ic_wood_puzzle_grasshopper;
    }
}
