/*
 * Builds the hamster's level entry as a LevelInfo of constant titles, resource ids and numbers,
 * grouped under "Farm".
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Hamster level data.
 */
public class HamsterCategory extends LevelInfo {
    public final SplashActivity activity;

    public HamsterCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId is the only value not fixed in this class; a static SplashActivity call supplies
        // it once for each new entry.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Hamster";

        subtitle = "";

        imagePath = "";

        thumbPath = "Hamster";

        pictureResId = R.drawable.ic_a_hamster;

        soundResId = R.raw.sound_hamster;

        nameSoundResId = R.raw.phonic_hamster__us_1;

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

        shadowResId = R.drawable.ic_wood_puzzle_hamster_shadow;

        puzzleResId = R.drawable.ic_wood_puzzle_hamster;
    }
}
