/*
 * Builds the Meerkat LevelInfo entry: title and thumb key, picture, animal sound, spoken-name
 * sound, wood puzzle and shadow drawables, with category and region both "Desert". Unused text
 * fields are set to empty strings rather than left null.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class MeerkatItem extends LevelInfo {
    public final SplashActivity activity;
    public MeerkatItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is whatever SplashActivity.incrementClickCount returns when this constructor
        // runs, not a fixed value.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Meerkat";
        subtitle = "";
        imagePath = "";
        thumbPath = "Meerkat";
        pictureResId = R.drawable.ic_a_meerkat;
        soundResId = R.raw.sound_meerkat;
        nameSoundResId = R.raw.phonic_meerkat__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Desert";
        region = "Desert";
        shadowResId = R.drawable.ic_wood_puzzle_meerkat_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_meerkat;
    }
}
