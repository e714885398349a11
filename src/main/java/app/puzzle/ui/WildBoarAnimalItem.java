/*
 * Describes the Wild boar entry as a LevelInfo filled in by its constructor: an id from
 * SplashActivity.incrementClickCount, picture, animal sound and spoken-name sound resources, the
 * wooden puzzle and shadow drawables, and the "Wild" group.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry.
 */
public class WildBoarAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public WildBoarAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // The id is taken from SplashActivity.incrementClickCount for this activity.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Wild boar";
        subtitle = "";
        imagePath = "";
        // The title and thumbPath hold the two-word name, spaces included.
        thumbPath = "Wild boar";
        pictureResId = R.drawable.ic_a_wild_boar;
        soundResId = R.raw.sound_wild_boar;
        nameSoundResId = R.raw.phonic_wild_boar_1_us_1;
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
        shadowResId = R.drawable.ic_wood_puzzle_wild_boar_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_wild_boar;
    }
}
