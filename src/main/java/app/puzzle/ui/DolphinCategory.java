/*
 * Builds the dolphin's level entry as a LevelInfo of constant titles, resource ids and numbers,
 * grouped under "Sea".
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Dolphin level data.
 */
public class DolphinCategory extends LevelInfo {
    public final SplashActivity activity;

    public DolphinCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId is the only value not fixed in this class; a static SplashActivity call supplies
        // it once for each new entry.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Dolphin";

        subtitle = "";

        imagePath = "";

        thumbPath = "Dolphin";

        pictureResId = R.drawable.ic_a_dolphin;

        soundResId = R.raw.sound_dolphin;

        nameSoundResId = R.raw.phonic_dolphin__us_1;

        extraPath = "";

        note = "";

        audioPath = "";

        origin = "";

        tag = "";

        heightUnits = 0;

        depthUnits = 1;

        bonus = 2;

        // Category and region hold the same group name.
        category = "Sea";

        region = "Sea";

        shadowResId = R.drawable.ic_wood_puzzle_dolphin_shadow;

        puzzleResId = R.drawable.ic_wood_puzzle_dolphin;
    }
}
