/*
 * Describes the goose level as a LevelInfo with its picture, sounds, and wooden puzzle and shadow
 * drawables, filed under Farm for both category and region.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class GooseItem extends LevelInfo {
    public final SplashActivity activity;

    public GooseItem(SplashActivity activity) {
        this.activity = activity;
        // The levelId is taken from SplashActivity.incrementClickCount when the item is built.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Goose";
        subtitle = "";
        imagePath = "";
        thumbPath = title;
        // pictureResId feeds the level tiles and rounded pictures. puzzleResId feeds the puzzle
        // cells and silhouettes.
        pictureResId = R.drawable.ic_a_goose;
        soundResId = R.raw.sound_goose;
        nameSoundResId = R.raw.phonic_goose__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Farm";
        region = "Farm";
        shadowResId = R.drawable.ic_wood_puzzle_goose_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_goose;
    }
}
