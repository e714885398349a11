/*
 * Sets up the grasshopper's level entry by filling the fields inherited from LevelInfo with its
 * picture, puzzle and shadow drawables, its call and spoken-name sounds and its grouping strings.
 * levelId is taken from SplashActivity's counter during construction.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class GrasshopperSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * Construction order decides levelId through incrementClickCount.
     */
    public GrasshopperSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Grasshopper";
        // Apart from title, the only non-empty text fields are thumbPath and the category and
        // region pair.
        subtitle = "";
        imagePath = "";
        thumbPath = "Grasshopper";
        pictureResId = R.drawable.ic_a_grasshopper_2;
        soundResId = R.raw.sound_grasshopper;
        nameSoundResId = R.raw.phonic_grasshopper__us_1;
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
        shadowResId = R.drawable.ic_wood_puzzle_grasshopper_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_grasshopper;
    }
}
