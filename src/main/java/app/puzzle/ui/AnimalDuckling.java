/*
 * Builds the duckling level entry: the constructor keeps the SplashActivity and fills inherited
 * LevelInfo fields with fixed text, numbers and resource ids for the picture, animal sound, spoken
 * name, wooden puzzle piece and its shadow, under category and region "Farm".
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class AnimalDuckling extends LevelInfo {

    public final SplashActivity activity;

    public AnimalDuckling(SplashActivity activity) {
        this.activity = activity;
        // levelId is whatever SplashActivity.incrementClickCount returns while this constructor
        // runs; nothing here sets it again.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Duckling";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Duckling";
        this.pictureResId = R.drawable.ic_a_duckling;
        this.soundResId = R.raw.sound_duckling;
        this.nameSoundResId = R.raw.phonic_duckling__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Farm";
        this.region = "Farm";
        this.shadowResId = R.drawable.ic_wood_puzzle_duckling_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_duckling;
    }
}
