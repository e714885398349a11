/*
 * Fills a LevelInfo with the buffalo's name, picture, sound, name narration and two wood-puzzle
 * drawables, filed under Wild.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the buffalo. levelId is obtained from the activity; every other value is a
 * constant.
 */
public class AnimalBuffalo extends LevelInfo {

    public final SplashActivity activity;

    public AnimalBuffalo(SplashActivity activity) {
        this.activity = activity;
        // Called once per construction, so building this entry twice calls into the activity
        // twice.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Buffalo";
        this.subtitle = "";
        this.imagePath = "";
        // The thumbnail path reuses the title text, while the other path fields stay empty.
        this.thumbPath = "Buffalo";
        this.pictureResId = R.drawable.ic_a_buffalo;
        this.soundResId = R.raw.sound_buffalo;
        this.nameSoundResId = R.raw.phonic_buffalo__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        // Category and region hold the same value here.
        this.category = "Wild";
        this.region = "Wild";
        this.shadowResId = R.drawable.ic_wood_puzzle_buffalo_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_buffalo;
    }
}
