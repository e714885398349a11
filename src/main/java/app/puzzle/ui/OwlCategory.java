/*
 * Builds the owl's level entry as a LevelInfo of constant titles, resource ids and numbers,
 * grouped under "Air".
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Owl level data.
 */
public class OwlCategory extends LevelInfo {
    public final SplashActivity activity;

    public OwlCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId is the only value not fixed in this class; a static SplashActivity call supplies
        // it once for each new entry.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Owl";

        subtitle = "";

        imagePath = "";

        thumbPath = "Owl";

        pictureResId = R.drawable.ic_a_owl_2;

        soundResId = R.raw.sound_owl_animals074;

        nameSoundResId = R.raw.phonic_owl__us_1;

        extraPath = "";

        note = "";

        audioPath = "";

        origin = "";

        tag = "";

        heightUnits = 0;

        depthUnits = 1;

        bonus = 2;

        // Category and region hold the same group name.
        category = "Air";

        region = "Air";

        shadowResId = R.drawable.ic_wood_puzzle_owl_shadow;

        puzzleResId = R.drawable.ic_wood_puzzle_owl;
    }
}
