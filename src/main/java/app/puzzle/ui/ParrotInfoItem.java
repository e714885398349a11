/*
 * Level entry for the parrot in the Air category, matching the category string used by
 * AirCategoryItem. It fills the inherited LevelInfo fields with the parrot's title, picture,
 * sounds and puzzle drawables, and takes levelId from SplashActivity's counter.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class ParrotInfoItem extends LevelInfo {
    public final SplashActivity activity;

    public ParrotInfoItem(SplashActivity activity) {
        this.activity = activity;
        // levelId comes from one SplashActivity.incrementClickCount call per item built.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Parrot";
        // Fields with no asset for this animal are set to empty strings, not left unassigned.
        subtitle = "";
        imagePath = "";
        thumbPath = "Parrot";
        pictureResId = R.drawable.ic_a_parrot;
        soundResId = R.raw.sound_parrot_curved;
        nameSoundResId = R.raw.phonic_parrot__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        bonus = 2;
        // category and region are both set to "Air".
        category = "Air";
        region = "Air";
        shadowResId = R.drawable.ic_wood_puzzle_parrot_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_parrot;
    }
}
