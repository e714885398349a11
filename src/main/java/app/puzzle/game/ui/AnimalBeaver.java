/*
 * Fills a LevelInfo with the beaver's name, picture, sound, name narration and two wood-puzzle
 * drawables, filed under Wild.
 */
package app.puzzle.game.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the beaver. levelId is obtained from the activity; every other value is a
 * constant.
 */
public class AnimalBeaver extends LevelInfo {

    public final SplashActivity activity;

    public AnimalBeaver(SplashActivity activity) {
        this.activity = activity;
        // Called once per construction, so building this entry twice calls into the activity
        // twice.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Beaver";
        this.subtitle = "";
        this.imagePath = "";
        // The thumbnail path reuses the title text, while the other path fields stay empty.
        this.thumbPath = "Beaver";
        this.pictureResId = R.drawable.ic_a_beaver;
        this.soundResId = R.raw.sound_beaver;
        this.nameSoundResId = R.raw.phonic_beaver__us_1;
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
        this.shadowResId = R.drawable.ic_wood_puzzle_beaver_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_beaver;
    }
}
