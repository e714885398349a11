/*
 * Fills a LevelInfo with the fixed data for the bird entry: display title, picture, animal sound,
 * spoken name, and the wooden puzzle and shadow drawables, all under the "Air" category and
 * region.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class BirdInfo extends LevelInfo {
    public final SplashActivity activity;

    public BirdInfo(SplashActivity activity) {
        this.activity = activity;
        // The id is not a constant; it is whatever SplashActivity.incrementClickCount returns for
        // this activity when the object is built.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Bird";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Bird";
        this.pictureResId = R.drawable.ic_a_bird;
        this.soundResId = R.raw.sound_bird;
        this.nameSoundResId = R.raw.phonic_bird__us_1;
        this.audioPath = "";
        this.extraPath = "";
        this.note = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.bonus = 2;
        this.category = "Air";
        this.region = "Air";
        this.shadowResId = R.drawable.ic_wood_puzzle_bird_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_bird;
    }
}
