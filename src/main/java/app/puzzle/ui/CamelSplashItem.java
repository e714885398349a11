/*
 * Builds the camel's level entry by filling the fields inherited from LevelInfo with its title,
 * its drawable and raw sound resource ids and its grouping strings, and takes levelId from
 * SplashActivity's counter when the object is built.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class CamelSplashItem extends LevelInfo {
    /**
     * Holds only the reference passed in; the constructor also hands it to incrementClickCount.
     */
    public final SplashActivity activity;

    /**
     * Each construction takes the next incrementClickCount value as levelId.
     */
    public CamelSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Camel";
        subtitle = "";
        imagePath = "";
        thumbPath = "Camel";
        pictureResId = R.drawable.ic_a_camel_5;
        soundResId = R.raw.sound_camel;
        nameSoundResId = R.raw.phonic_camel__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        // heightUnits, depthUnits and bonus are 0, 1 and 2, the values every splash item in this
        // package sets.
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Desert";
        region = "Desert";
        shadowResId = R.drawable.ic_wood_puzzle_camel_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_camel;
    }
}
