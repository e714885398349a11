/*
 * Describes the Pig entry as a LevelInfo filled in by its constructor: an id from
 * SplashActivity.incrementClickCount, picture, animal sound and spoken-name sound resources, the
 * wooden puzzle and shadow drawables, and the "Farm" group.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry.
 */
public class PigAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public PigAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // The id is taken from SplashActivity.incrementClickCount for this activity.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Pig";
        subtitle = "";
        imagePath = "";
        thumbPath = "Pig";
        pictureResId = R.drawable.ic_a_pig_1;
        soundResId = R.raw.sound_pig_1;
        nameSoundResId = R.raw.phonic_pig__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Category and region hold the same value, "Farm".
        category = "Farm";
        region = "Farm";
        shadowResId = R.drawable.ic_wood_puzzle_pig_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_pig;
    }
}
