/*
 * Builds the antelope's level entry as a LevelInfo whose title, resource ids and numbers are fixed
 * constants, grouped under "Wild".
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Antelope level data.
 */
public class AntelopeCategory extends LevelInfo {
    public final SplashActivity activity;

    public AntelopeCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId is the only value not fixed in this class; a static SplashActivity call supplies
        // it once for each new entry.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Antelope";

        subtitle = "";

        imagePath = "";

        thumbPath = "Antelope";

        pictureResId = R.drawable.ic_a_antelope;

        soundResId = R.raw.sound_antelope;

        nameSoundResId = R.raw.phonic_antelope__us_1;

        extraPath = "";

        note = "";

        audioPath = "";

        origin = "";

        tag = "";

        heightUnits = 0;

        depthUnits = 1;

        bonus = 2;

        // Category and region carry the same group name.
        category = "Wild";

        region = "Wild";

        shadowResId = R.drawable.ic_wood_puzzle_antelope_shadow;

        puzzleResId = R.drawable.ic_wood_puzzle_antelope;
    }
}
