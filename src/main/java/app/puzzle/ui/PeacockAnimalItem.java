/*
 * Describes the Peacock entry as a LevelInfo whose constructor sets an id from
 * SplashActivity.incrementClickCount, the picture, animal sound and spoken-name sound resources,
 * the wooden puzzle and shadow drawables, and the "Air" group.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry.
 */
public class PeacockAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public PeacockAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // The id depends on SplashActivity.incrementClickCount, not on this animal.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Peacock";
        subtitle = "";
        imagePath = "";
        thumbPath = "Peacock";
        pictureResId = R.drawable.ic_a_peacock;
        soundResId = R.raw.sound_peacock_animals_018;
        nameSoundResId = R.raw.phonic_peacock__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Category and region both hold "Air"; heightUnits, depthUnits and bonus take the same
        // values as in the other animal entries.
        category = "Air";
        region = "Air";
        shadowResId = R.drawable.ic_wood_puzzle_peacock_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_peacock;
    }
}
