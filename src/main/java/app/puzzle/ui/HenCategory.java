/*
 * Builds the hen's level entry as a LevelInfo of constant titles, resource ids and numbers,
 * grouped under "Farm".
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Hen level data.
 */
public class HenCategory extends LevelInfo {
    public final SplashActivity activity;

    public HenCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId is the one value not fixed here; a static SplashActivity call supplies it once
        // for each new entry.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Hen";

        subtitle = "";

        imagePath = "";

        thumbPath = "Hen";

        pictureResId = R.drawable.ic_a_hen;

        soundResId = R.raw.sound_hen;

        nameSoundResId = R.raw.phonic_hen__us_1;

        extraPath = "";

        note = "";

        audioPath = "";

        origin = "";

        tag = "";

        heightUnits = 0;

        depthUnits = 1;

        bonus = 2;

        // Category and region hold the same group name.
        category = "Farm";

        region = "Farm";

        shadowResId = R.drawable.ic_wood_puzzle_hen_shadow;

        puzzleResId = R.drawable.ic_wood_puzzle_hen;
    }
}
