/*
 * Fills a LevelInfo with the goat's name, picture, sound, name narration and two wood-puzzle
 * drawables, filed under Farm.
 */
package app.puzzle.game.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the goat. levelId is obtained from the activity; every other value is a
 * constant.
 */
public class AnimalGoat extends LevelInfo {

    public final SplashActivity activity;

    public AnimalGoat(SplashActivity activity) {
        this.activity = activity;
        // Called once per construction, so building this entry twice calls into the activity
        // twice.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Goat";
        this.subtitle = "";
        this.imagePath = "";
        // The thumbnail path reuses the title text, while the other path fields stay empty.
        this.thumbPath = "Goat";
        this.pictureResId = R.drawable.ic_a_goat;
        this.soundResId = R.raw.sound_goat;
        this.nameSoundResId = R.raw.phonic_goat__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        // Category and region hold one value.
        this.category = "Farm";
        this.region = "Farm";
        this.shadowResId = R.drawable.ic_wood_puzzle_goat_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_goat;
    }
}
