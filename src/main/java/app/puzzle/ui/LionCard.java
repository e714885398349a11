package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Lion card. score is the shadow drawable and rank the full piece drawable, both resource ids.
 */
public class LionCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public LionCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // levelId comes from the activity at build time, not from this class.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Lion";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Lion";
        this.pageCount = R.drawable.ic_a_lion;
        this.wordCount = R.raw.sound_lion_1;
        this.widthUnits = R.raw.phonic_lion__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Wild";
        this.region = "Wild";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.score = R.drawable.ic_wood_puzzle_lion_shadow;
        this.rank = R.drawable.ic_wood_puzzle_lion;
        this.note = "";
    }
}
