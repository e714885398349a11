package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Seal card data. The drawable and raw fields store R resource ids despite names like wordCount.
 */
public class SealCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public SealCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Seal";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Seal";
        this.pageCount = R.drawable.ic_a_seal;
        this.wordCount = R.raw.sound_seal;
        // widthUnits is the sound the quiz completion listeners replay.
        this.widthUnits = R.raw.phonic_seal__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Sea";
        this.region = "Sea";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.score = R.drawable.ic_wood_puzzle_seal_shadow;
        this.rank = R.drawable.ic_wood_puzzle_seal;
        this.note = "";
    }
}
