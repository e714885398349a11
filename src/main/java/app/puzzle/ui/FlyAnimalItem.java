/*
 * Fills one LevelInfo entry with the fly's fixed data: title, picture, animal sound, spoken-name
 * sound, wooden puzzle and shadow drawables, and group. levelId alone is computed, from
 * SplashActivity.incrementClickCount at construction.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Fly entry in the Insect group.
 */
public class FlyAnimalItem extends LevelInfo {


    public final SplashActivity activity;

    public FlyAnimalItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Fly";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Fly";
        this.pictureResId = R.drawable.ic_a_fly;
        this.soundResId = R.raw.sound_fly_con_ruoi;
        this.nameSoundResId = R.raw.phonic_fly__us_1;
        this.note = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.puzzleResId = R.drawable.ic_wood_puzzle_fly;
        this.shadowResId = R.drawable.ic_wood_puzzle_fly_shadow;
        this.region = "Insect";
        this.extraPath = "";
        this.origin = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        // category uses the same Insect name that InsectCategoryItem sets as its category.
        this.category = "Insect";
    }
}
