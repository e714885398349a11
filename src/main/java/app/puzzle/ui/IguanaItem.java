/*
 * Builds the Iguana LevelInfo entry: title and thumb key, picture, animal sound, spoken-name
 * sound, wood puzzle and shadow drawables, with category and region both "Wild". Unused text
 * fields are set to empty strings rather than left null.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class IguanaItem extends LevelInfo {
    public final SplashActivity activity;
    public IguanaItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is whatever SplashActivity.incrementClickCount returns when this constructor
        // runs, not a fixed value.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Iguana";
        subtitle = "";
        imagePath = "";
        thumbPath = "Iguana";
        pictureResId = R.drawable.ic_a_iguana;
        soundResId = R.raw.sound_iguana;
        nameSoundResId = R.raw.phonic_iguana__us_1;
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
        shadowResId = R.drawable.ic_wood_puzzle_iguana_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_iguana;
    }
}
