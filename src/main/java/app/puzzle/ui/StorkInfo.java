/*
 * Fills a LevelInfo with the fixed data for the stork entry: title, picture, sound, spoken name,
 * and the wooden puzzle and shadow drawables, grouped under the "Air" category and region.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class StorkInfo extends LevelInfo {
    public final SplashActivity activity;

    public StorkInfo(SplashActivity activity) {
        this.activity = activity;
        // The level id is whatever SplashActivity.incrementClickCount returns for this activity
        // during construction.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Stork";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Stork";
        this.pictureResId = R.drawable.ic_a_stork;
        this.soundResId = R.raw.sound_stork_con_co;
        this.nameSoundResId = R.raw.phonic_stork__us_1;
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
        this.shadowResId = R.drawable.ic_wood_puzzle_stork_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_stork;
    }
}
