/*
 * Fills the inherited LevelInfo fields for the toad's puzzle level: its title and thumb name,
 * picture, animal sound and spoken-name audio, the wood puzzle image with its shadow, and a
 * category and region both set to Wild.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the toad. levelId is obtained from the activity; every other value is a
 * constant.
 */
public class AnimalToad extends LevelInfo {

    public final SplashActivity activity;

    public AnimalToad(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Toad";
        // The subtitle and the other text and path fields get empty strings rather than null, so
        // code reading them still gets a string.
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Toad";
        this.pictureResId = R.drawable.ic_a_toad;
        this.soundResId = R.raw.sound_toad;
        this.nameSoundResId = R.raw.phonic_toad__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Wild";
        this.region = "Wild";
        this.shadowResId = R.drawable.ic_wood_puzzle_toad_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_toad;
    }
}
