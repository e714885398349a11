/*
 * Fills one LevelInfo entry with the otter's fixed data: title, picture, animal sound, spoken-name
 * sound, wooden puzzle and shadow drawables, and the Wild group. levelId is the only computed
 * field, taken from SplashActivity.incrementClickCount when the item is created.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Otter entry in the Wild group.
 */
public class OtterAnimalItem extends LevelInfo {


    public final SplashActivity activity;

    public OtterAnimalItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Otter";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Otter";
        this.pictureResId = R.drawable.ic_a_otter;
        this.soundResId = R.raw.sound_otter;
        // nameSoundResId is the clip played by the jigsaw completion listener once a puzzle for
        // this level is finished.
        this.nameSoundResId = R.raw.phonic_otter__us_1;
        this.note = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.puzzleResId = R.drawable.ic_wood_puzzle_otter;
        this.shadowResId = R.drawable.ic_wood_puzzle_otter_shadow;
        this.region = "Wild";
        this.extraPath = "";
        this.origin = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Wild";
    }
}
