/*
 * Builds the turkey record by setting inherited LevelInfo fields once in the constructor. These
 * are the picture, puzzle and shadow drawables, its call and name sounds, and the "Farm" value
 * shared by category and region.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * One animal's card data.
 */
public class TurkeyCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public TurkeyCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // levelId is taken from SplashActivity.incrementClickCount for the given activity; this
        // class supplies no id constant.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Turkey";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Turkey";
        this.pictureResId = R.drawable.ic_a_turkey;
        this.soundResId = R.raw.sound_turkey_domestic_call;
        this.nameSoundResId = R.raw.phonic_turkey__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Farm";
        this.region = "Farm";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_turkey_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_turkey;
        this.note = "";
    }
}
