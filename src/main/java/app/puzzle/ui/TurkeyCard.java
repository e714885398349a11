package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * One animal's card data. pageCount, wordCount, widthUnits, score and rank hold resource ids, not
 * numbers.
 */
public class TurkeyCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public TurkeyCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // levelId is whatever SplashActivity.incrementClickCount returns when this card is built.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Turkey";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Turkey";
        this.pageCount = R.drawable.ic_a_turkey;
        this.wordCount = R.raw.sound_turkey_domestic_call;
        this.widthUnits = R.raw.phonic_turkey__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Farm";
        this.region = "Farm";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.score = R.drawable.ic_wood_puzzle_turkey_shadow;
        this.rank = R.drawable.ic_wood_puzzle_turkey;
        this.note = "";
    }
}
