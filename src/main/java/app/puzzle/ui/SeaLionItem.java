/*
 * Builds the Sea lion LevelInfo entry: title and thumb key, picture, animal sound, spoken-name
 * sound, wood puzzle and shadow drawables, with category and region both "Sea". Unused text fields
 * are set to empty strings rather than left null.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class SeaLionItem extends LevelInfo {
    public final SplashActivity activity;
    public SeaLionItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is whatever SplashActivity.incrementClickCount returns when this constructor
        // runs, not a fixed value.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Sea lion";
        subtitle = "";
        imagePath = "";
        thumbPath = "Sea lion";
        pictureResId = R.drawable.ic_a_sea_lion;
        soundResId = R.raw.sound_sea_lion;
        nameSoundResId = R.raw.phonic_sea_lion_1_us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Sea";
        region = "Sea";
        shadowResId = R.drawable.ic_wood_puzzle_sea_lion_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_sea_lion;
    }
}
