/*
 * Fills in the fixed level data for the penguin puzzle: its picture, animal and name sounds, and
 * the wooden piece with its shadow, in the Air category.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the penguin.
 */
public class PenguinItem extends LevelInfo {
    public final SplashActivity activity;

    public PenguinItem(SplashActivity activity) {
        this.activity = activity;

        // Each construction calls SplashActivity.incrementClickCount once and uses the return
        // value as levelId.
        levelId = SplashActivity.incrementClickCount(this.activity);
        title = "Penguin";
        subtitle = "";
        imagePath = "";
        // thumbPath reuses the title string, and region below reuses category.
        thumbPath = title;
        pictureResId = R.drawable.ic_a_penguin;
        soundResId = R.raw.sound_penguin;
        nameSoundResId = R.raw.phonic_penguin__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        bonus = 2;
        category = "Air";
        region = category;
        shadowResId = R.drawable.ic_wood_puzzle_penguin_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_penguin;
    }
}
