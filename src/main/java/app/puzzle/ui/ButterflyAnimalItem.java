/*
 * Describes the Butterfly entry as a LevelInfo set up in its constructor: an id from
 * SplashActivity.incrementClickCount, picture, animal sound and spoken-name sound resources, the
 * wooden puzzle drawable with its shadow, and the "Insect" group.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry.
 */
public class ButterflyAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public ButterflyAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // The id is whatever SplashActivity.incrementClickCount returns for this activity.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Butterfly";
        subtitle = "";
        imagePath = "";
        thumbPath = "Butterfly";
        pictureResId = R.drawable.ic_a_butterfly;
        soundResId = R.raw.sound_butterfly;
        nameSoundResId = R.raw.phonic_butterfly__us_1;
        audioPath = "";
        extraPath = "";
        note = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Category and region hold the same value, "Insect", while the string paths and text
        // fields are left empty.
        category = "Insect";
        region = "Insect";
        shadowResId = R.drawable.ic_wood_puzzle_butterfly_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_butterfly;
    }
}
