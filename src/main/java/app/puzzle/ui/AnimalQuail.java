package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the quail. levelId comes from a call on the activity; every other field is a
 * constant.
 */
public class AnimalQuail extends LevelInfo {

    public final SplashActivity activity;

    public AnimalQuail(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Quail";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Quail";
        // pageCount is a drawable id; wordCount and widthUnits are raw sound ids played by the
        // game screens.
        this.pageCount = R.drawable.ic_a_quail;
        this.wordCount = R.raw.sound_quail_gambels;
        this.widthUnits = R.raw.phonic_quail__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Air";
        this.region = "Air";
        // score and rank carry the shadow and plain wood-puzzle drawable ids.
        this.score = R.drawable.ic_wood_puzzle_quail_shadow;
        this.rank = R.drawable.ic_wood_puzzle_quail;
    }
}
