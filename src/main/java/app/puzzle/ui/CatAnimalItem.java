/*
 * Fills one LevelInfo entry with the fixed data for the cat: title, picture, animal and
 * spoken-name sounds, wooden puzzle and shadow drawables, and its group. Only levelId is not fixed
 * here; it is whatever SplashActivity.incrementClickCount returns when the object is built.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Cat entry in the Farm group.
 */
public class CatAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public CatAnimalItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Cat";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Cat";
        this.pictureResId = R.drawable.ic_a_cat_2;
        this.soundResId = R.raw.sound_cat;
        // nameSoundResId is the clip the jigsaw completion listener plays after the congratulation
        // effect for the current level.
        this.nameSoundResId = R.raw.phonic_cat__us_1;
        this.note = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.puzzleResId = R.drawable.ic_wood_puzzle_cat;
        this.shadowResId = R.drawable.ic_wood_puzzle_cat_shadow;
        this.region = "Farm";
        this.extraPath = "";
        this.origin = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Farm";
    }

}
