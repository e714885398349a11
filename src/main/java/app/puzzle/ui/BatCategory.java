/*
 * Builds the bat's level entry as a LevelInfo of constant titles, resource ids and numbers,
 * grouped under "Air".
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Bat level data.
 */
public class BatCategory extends LevelInfo {
    public final SplashActivity activity;

    public BatCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId is the one value not fixed here; a static SplashActivity call supplies it once
        // per new entry.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Bat";

        subtitle = "";

        imagePath = "";

        thumbPath = "Bat";

        pictureResId = R.drawable.ic_a_bat_2;

        soundResId = R.raw.sound_bat;

        nameSoundResId = R.raw.phonic_bat__us_1;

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

        shadowResId = R.drawable.ic_wood_puzzle_bat_shadow;

        puzzleResId = R.drawable.ic_wood_puzzle_bat;
    }
}
