/*
 * Fills one LevelInfo entry with the cow's fixed data: display title, picture, animal and
 * spoken-name sounds, wooden puzzle and shadow drawables, and group. Only levelId comes from
 * outside, as the result of SplashActivity.incrementClickCount called when the item is
 * constructed.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Cow entry in the Farm group.
 */
public class CowAnimalItem extends LevelInfo {


    public final SplashActivity activity;

    public CowAnimalItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Cow";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Cow";
        this.pictureResId = R.drawable.ic_a_cow;
        this.soundResId = R.raw.sound_cow_1;
        this.nameSoundResId = R.raw.phonic_cow__us_1;
        this.note = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.puzzleResId = R.drawable.ic_wood_puzzle_cow;
        this.shadowResId = R.drawable.ic_wood_puzzle_cow_shadow;
        this.region = "Farm";
        this.extraPath = "";
        this.origin = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        // category uses the same Farm name that FarmCategoryItem sets as its category.
        this.category = "Farm";
    }
}
