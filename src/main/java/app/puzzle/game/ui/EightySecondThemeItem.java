package app.puzzle.game.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the beaver. levelId is obtained from the activity; every other value is a
 * constant.
 */
public class EightySecondThemeItem extends LevelInfo {

    public final SplashActivity activity;

    public EightySecondThemeItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Beaver";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Beaver";
        // pageCount holds a drawable id; wordCount and widthUnits hold the two raw sound ids.
        this.pageCount = R.drawable.ic_a_beaver;
        this.wordCount = R.raw.sound_beaver;
        this.widthUnits = R.raw.phonic_beaver__us_1;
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
        this.score = R.drawable.ic_wood_puzzle_beaver_shadow;
        this.rank = R.drawable.ic_wood_puzzle_beaver;
    }
}
