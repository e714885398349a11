/*
 * Fills in the fixed level data for the giraffe puzzle: its picture, animal and name sounds, and
 * the wooden piece with its shadow, in the Wild category.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the giraffe.
 */
public class GiraffeItem extends LevelInfo {
    public final SplashActivity activity;

    public GiraffeItem(SplashActivity activity) {
        this.activity = activity;

        // Each construction calls SplashActivity.incrementClickCount once and uses the return
        // value as levelId.
        levelId = SplashActivity.incrementClickCount(this.activity);
        title = "Giraffe";
        subtitle = "";
        imagePath = "";
        // thumbPath reuses the title string, and region below reuses category.
        thumbPath = title;
        pictureResId = R.drawable.ic_a_giraffe;
        soundResId = R.raw.sound_giraffe;
        nameSoundResId = R.raw.phonic_giraffe__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        region = category;
        shadowResId = R.drawable.ic_wood_puzzle_giraffe_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_giraffe;
    }
}
