/*
 * Describes the Bear entry as a LevelInfo filled in by its constructor: an id from
 * SplashActivity.incrementClickCount, the picture, animal sound and spoken-name sound resources,
 * the wooden puzzle and shadow drawables, and the "Wild" group.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry.
 */
public class BearAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public BearAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // The id comes from SplashActivity.incrementClickCount, not from anything about the animal
        // itself.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Bear";
        subtitle = "";
        imagePath = "";
        thumbPath = "Bear";
        pictureResId = R.drawable.ic_a_bear;
        soundResId = R.raw.sound_bear;
        nameSoundResId = R.raw.phonic_bear__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Category and region both hold the same group name.
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_bear_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_bear;
    }
}
