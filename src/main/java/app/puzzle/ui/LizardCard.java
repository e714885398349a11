package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Lizard card.
 */
public class LizardCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public LizardCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // levelId depends on the activity at build time rather than on this class.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Lizard";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Lizard";
        this.pictureResId = R.drawable.ic_a_lizard_1;
        this.soundResId = R.raw.sound_lizard;
        this.nameSoundResId = R.raw.phonic_lizard__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Wild";
        this.region = "Wild";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_lizard_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_lizard;
        this.note = "";
    }
}
