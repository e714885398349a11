/*
 * Fills the inherited LevelInfo fields for the dragonfly's puzzle level: its title and thumb name,
 * picture, animal sound and spoken-name audio, the wood puzzle image with its shadow, and a
 * category and region both set to Insect.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the dragonfly. levelId is obtained from the activity; every other value is a
 * constant.
 */
public class AnimalDragonfly extends LevelInfo {

    public final SplashActivity activity;

    public AnimalDragonfly(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Dragonfly";
        // The subtitle and the other text and path fields are given empty strings instead of null,
        // so any code that reads them still receives a string.
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Dragonfly";
        this.pictureResId = R.drawable.ic_a_dragonfly;
        this.soundResId = R.raw.sound_dragonfly;
        this.nameSoundResId = R.raw.phonic_dragonfly__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Insect";
        this.region = "Insect";
        this.shadowResId = R.drawable.ic_wood_puzzle_dragonfly_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_dragonfly;
    }
}
