/*
 * Builds the shark record in the constructor by filling inherited LevelInfo fields. These are the
 * picture, puzzle and shadow drawables, the shark and name sounds, and the same "Sea" value for
 * category and region.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Shark card in the "Sea" category.
 */
public class SharkCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public SharkCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // The id is not fixed here; it comes from SplashActivity.incrementClickCount for the
        // activity given.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Shark";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Shark";
        this.pictureResId = R.drawable.ic_a_shark;
        this.soundResId = R.raw.sound_shark;
        this.nameSoundResId = R.raw.phonic_shark__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Sea";
        this.region = "Sea";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_shark_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_shark;
        this.note = "";
    }
}
