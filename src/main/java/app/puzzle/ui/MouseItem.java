/*
 * Builds the Mouse LevelInfo entry: title and thumb key, picture, animal sound, spoken-name sound,
 * wood puzzle and shadow drawables, with category and region both "Wild". Unused text fields are
 * set to empty strings rather than left null.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class MouseItem extends LevelInfo {
    public final SplashActivity activity;
    public MouseItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is whatever SplashActivity.incrementClickCount returns when this constructor
        // runs, not a fixed value.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Mouse";
        subtitle = "";
        imagePath = "";
        thumbPath = "Mouse";
        pictureResId = R.drawable.ic_a_mouse;
        soundResId = R.raw.sound_mouse;
        nameSoundResId = R.raw.phonic_mouse__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_mouse_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_mouse;
    }
}
