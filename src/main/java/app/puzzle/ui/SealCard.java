/*
 * Builds the seal record by setting the inherited LevelInfo fields once in the constructor. These
 * are the picture, puzzle and shadow drawables, the call and name sounds, and the "Sea" grouping.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Seal card data.
 */
public class SealCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public SealCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // levelId is the value SplashActivity.incrementClickCount returns for the passed activity.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Seal";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Seal";
        this.pictureResId = R.drawable.ic_a_seal;
        this.soundResId = R.raw.sound_seal;
        this.nameSoundResId = R.raw.phonic_seal__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Sea";
        this.region = "Sea";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_seal_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_seal;
        this.note = "";
    }
}
