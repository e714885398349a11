package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Ant card in "Insect". score is the shadow drawable and rank the full piece, both resource ids.
 */
public class AntCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public AntCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // levelId is whatever SplashActivity.incrementClickCount yields while this card is built.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Ant";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Ant";
        this.pageCount = R.drawable.ic_a_ant_1;
        this.wordCount = R.raw.sound_ants_devouring;
        this.widthUnits = R.raw.phonic_ant__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Insect";
        this.region = "Insect";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.score = R.drawable.ic_wood_puzzle_ant_shadow;
        this.rank = R.drawable.ic_wood_puzzle_ant;
        this.note = "";
    }
}
