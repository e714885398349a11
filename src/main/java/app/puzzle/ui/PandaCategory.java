/*
 * Builds the panda's level entry as a LevelInfo of constant titles, resource ids and numbers,
 * grouped under "Wild".
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Panda level data.
 */
public class PandaCategory extends LevelInfo {
    public final SplashActivity activity;

    public PandaCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId is the only value not fixed in this class; a static SplashActivity call supplies
        // it once per new entry.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Panda";

        subtitle = "";

        imagePath = "";

        thumbPath = "Panda";

        pictureResId = R.drawable.ic_a_panda_2;

        soundResId = R.raw.sound_panda;

        nameSoundResId = R.raw.phonic_panda__us_1;

        extraPath = "";

        note = "";

        audioPath = "";

        origin = "";

        tag = "";

        heightUnits = 0;

        depthUnits = 1;

        bonus = 2;

        // Category and region hold the same group name.
        category = "Wild";

        region = "Wild";

        shadowResId = R.drawable.ic_wood_puzzle_panda_shadow;

        puzzleResId = R.drawable.ic_wood_puzzle_panda;
    }
}
