/*
 * Fills one LevelInfo entry with the whale's fixed data: title, picture, animal and spoken-name
 * sounds, wooden puzzle and shadow drawables, and the Sea group. Only levelId is computed, from
 * SplashActivity.incrementClickCount when the item is built.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Whale entry in the Sea group.
 */
public class WhaleAnimalItem extends LevelInfo {


    public final SplashActivity activity;

    public WhaleAnimalItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Whale";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Whale";
        this.pictureResId = R.drawable.ic_a_whale;
        this.soundResId = R.raw.sound_whale;
        // nameSoundResId is what the jigsaw completion listener plays after the congratulation
        // effect, before moving on.
        this.nameSoundResId = R.raw.phonic_whale__us_1;
        this.note = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.puzzleResId = R.drawable.ic_wood_puzzle_whale;
        this.shadowResId = R.drawable.ic_wood_puzzle_whale_shadow;
        this.region = "Sea";
        this.extraPath = "";
        this.origin = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Sea";
    }
}
