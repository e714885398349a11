package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the squirrel. levelId is obtained from the activity; every other value is a
 * constant.
 */
public class AnimalSquirrel extends LevelInfo {

    public final SplashActivity activity;

    public AnimalSquirrel(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Squirrel";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Squirrel";
        // pageCount holds a drawable id; wordCount and widthUnits hold the two raw sound ids.
        this.pageCount = R.drawable.ic_a_squirrel;
        this.wordCount = R.raw.sound_squirrel;
        this.widthUnits = R.raw.phonic_squirrel__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Wild";
        this.region = "Wild";
        // score and rank hold the shadow and plain wood-puzzle drawable ids.
        this.score = R.drawable.ic_wood_puzzle_squirrel_shadow;
        this.rank = R.drawable.ic_wood_puzzle_squirrel;
    }
}
