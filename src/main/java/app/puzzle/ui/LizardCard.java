package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Lizard card. Several numeric-looking fields (pageCount, wordCount, widthUnits) carry resource
 * ids.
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
        this.pageCount = R.drawable.ic_a_lizard_1;
        this.wordCount = R.raw.sound_lizard;
        this.widthUnits = R.raw.phonic_lizard__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Wild";
        this.region = "Wild";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.score = R.drawable.ic_wood_puzzle_lizard_shadow;
        this.rank = R.drawable.ic_wood_puzzle_lizard;
        this.note = "";
    }
}
