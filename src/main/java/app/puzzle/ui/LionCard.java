package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Lion card.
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
        this.pictureResId = R.drawable.ic_a_lion;
        this.soundResId = R.raw.sound_lion_1;
        this.nameSoundResId = R.raw.phonic_lion__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Wild";
        this.region = "Wild";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_lion_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_lion;
        this.note = "";
    }
}
