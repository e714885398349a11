/*
 * Builds the fixed dog record by filling inherited LevelInfo fields in the constructor. It sets
 * the drawables for picture, puzzle and shadow, the bark and name sounds, and the "Farm" grouping.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Dog card data.
 */
public class DogCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public DogCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // levelId comes from SplashActivity.incrementClickCount for the passed activity, not from
        // a constant in this class.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Dog";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Dog";
        this.pictureResId = R.drawable.ic_a_dog;
        this.soundResId = R.raw.sound_dog_1;
        this.nameSoundResId = R.raw.phonic_dog__us_1_rr;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Farm";
        this.region = "Farm";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_dog_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_dog;
        this.note = "";
    }
}
