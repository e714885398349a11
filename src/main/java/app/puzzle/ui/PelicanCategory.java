/*
 * Builds the pelican's level entry as a LevelInfo of constant titles, resource ids and numbers,
 * grouped under "Air".
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Pelican level data.
 */
public class PelicanCategory extends LevelInfo {
    public final SplashActivity activity;

    public PelicanCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId is the only value not fixed in this class; a static SplashActivity call supplies
        // it once for each new entry.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Pelican";

        subtitle = "";

        imagePath = "";

        thumbPath = "Pelican";

        pictureResId = R.drawable.ic_a_pelican_1;

        soundResId = R.raw.sound_pelican;

        nameSoundResId = R.raw.phonic_pelican__us_1;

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

        shadowResId = R.drawable.ic_wood_puzzle_pelican_shadow;

        puzzleResId = R.drawable.ic_wood_puzzle_pelican;
    }
}
