/*
 * Describes the pigeon as one level entry: the inherited LevelInfo fields get its picture, puzzle
 * and shadow drawables, its call and spoken-name sounds, and "Air" as both grouping strings.
 * levelId comes from SplashActivity's counter.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class PigeonSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * levelId comes from SplashActivity.incrementClickCount, so the order of construction decides
     * ids.
     */
    public PigeonSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Pigeon";
        subtitle = "";
        imagePath = "";
        thumbPath = "Pigeon";
        pictureResId = R.drawable.ic_a_pigeon_1;
        soundResId = R.raw.sound_pigeon;
        nameSoundResId = R.raw.phonic_pigeon__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Of the splash items in this package, this is the only one grouped under "Air".
        category = "Air";
        region = "Air";
        shadowResId = R.drawable.ic_wood_puzzle_pigeon_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_pigeon;
    }
}
