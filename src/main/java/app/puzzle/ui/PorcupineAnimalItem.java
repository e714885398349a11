/*
 * Fills one LevelInfo entry with the porcupine's fixed data: display title, picture, animal and
 * spoken-name sounds, wooden puzzle and shadow drawables, and the Wild group. Every value is a
 * literal except levelId, which comes from SplashActivity.incrementClickCount during construction.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Porcupine entry in the Wild group.
 */
public class PorcupineAnimalItem extends LevelInfo {


    public final SplashActivity activity;

    public PorcupineAnimalItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Porcupine";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Porcupine";
        this.pictureResId = R.drawable.ic_a_porcupine;
        this.soundResId = R.raw.sound_porcupine;
        this.nameSoundResId = R.raw.phonic_porcupine__us_1;
        this.note = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        // puzzleResId and shadowResId are set together as the piece image and its shadow for the
        // same animal.
        this.puzzleResId = R.drawable.ic_wood_puzzle_porcupine;
        this.shadowResId = R.drawable.ic_wood_puzzle_porcupine_shadow;
        this.region = "Wild";
        this.extraPath = "";
        this.origin = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Wild";
    }


}
