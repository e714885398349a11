/*
 * Builds the woodpecker level entry for the "Air" category and region, setting inherited LevelInfo
 * fields to fixed text, numbers and resource ids for the picture, animal sound, spoken name,
 * wooden puzzle piece and its shadow.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class AnimalWoodpecker extends LevelInfo {

    public final SplashActivity activity;

    public AnimalWoodpecker(SplashActivity activity) {
        this.activity = activity;
        // levelId is whatever SplashActivity.incrementClickCount returns while this constructor
        // runs; nothing here sets it again.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Woodpecker";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Woodpecker";
        this.pictureResId = R.drawable.ic_a_woodpecker;
        this.soundResId = R.raw.sound_woodpicker_1;
        this.nameSoundResId = R.raw.phonic_woodpecker__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Air";
        this.region = "Air";
        this.shadowResId = R.drawable.ic_wood_puzzle_woodpecker_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_woodpecker;
    }
}
