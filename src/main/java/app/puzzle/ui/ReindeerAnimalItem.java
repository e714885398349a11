/*
 * Describes the Reindeer entry as a LevelInfo set up in its constructor: an id from
 * SplashActivity.incrementClickCount, picture, grunt sound and spoken-name sound resources, the
 * wooden puzzle and shadow drawables, and the "Wild" group.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry.
 */
public class ReindeerAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public ReindeerAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // The id is whatever SplashActivity.incrementClickCount returns for this activity.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Reindeer";
        subtitle = "";
        imagePath = "";
        thumbPath = "Reindeer";
        pictureResId = R.drawable.ic_a_reindeer;
        soundResId = R.raw.sound_reindeer_grunts;
        nameSoundResId = R.raw.phonic_reindeer__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Category and region hold the same group name, while the string paths and text fields
        // stay empty.
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_reindeer_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_reindeer;
    }
}
