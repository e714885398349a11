/*
 * Builds the quail level entry for the "Air" category and region, filling inherited LevelInfo
 * fields with fixed text, numbers and resource ids for the picture, animal sound, spoken name,
 * puzzle piece and shadow.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class AnimalQuail extends LevelInfo {

    public final SplashActivity activity;

    public AnimalQuail(SplashActivity activity) {
        this.activity = activity;
        // The id is the value SplashActivity.incrementClickCount returns during construction and
        // is not changed afterwards here.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Quail";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Quail";
        this.pictureResId = R.drawable.ic_a_quail;
        this.soundResId = R.raw.sound_quail_gambels;
        this.nameSoundResId = R.raw.phonic_quail__us_1;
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
        this.shadowResId = R.drawable.ic_wood_puzzle_quail_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_quail;
    }
}
