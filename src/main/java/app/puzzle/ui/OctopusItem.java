/*
 * Fills in the fixed level data for the octopus puzzle in the Sea category. Its animal sound is
 * the ocean-wave clip, which the seahorse entry also uses.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the octopus.
 */
public class OctopusItem extends LevelInfo {
    public final SplashActivity activity;

    public OctopusItem(SplashActivity activity) {
        this.activity = activity;

        // Each construction calls SplashActivity.incrementClickCount once and uses the return
        // value as levelId.
        levelId = SplashActivity.incrementClickCount(this.activity);
        title = "Octopus";
        subtitle = "";
        imagePath = "";
        // thumbPath reuses the title string, and region below reuses category.
        thumbPath = title;
        pictureResId = R.drawable.ic_a_octopus;
        soundResId = R.raw.sound_ocean_wave;
        nameSoundResId = R.raw.phonic_octopus__us_2_rr;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Sea";
        region = category;
        shadowResId = R.drawable.ic_wood_puzzle_octopus_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_octopus;
    }
}
