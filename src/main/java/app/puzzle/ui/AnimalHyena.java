package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the hyena. levelId is obtained from the activity; every other value is a
 * constant.
 */
public class AnimalHyena extends LevelInfo {

    public final SplashActivity activity;

    public AnimalHyena(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Hyena";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Hyena";
        // pageCount holds a drawable id; wordCount and widthUnits hold the two raw sound ids.
        this.pageCount = R.drawable.ic_a_hyena;
        this.wordCount = R.raw.sound_hyaena;
        this.widthUnits = R.raw.phonic_hyena__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Desert";
        this.region = "Desert";
        // score and rank hold the shadow and plain wood-puzzle drawable ids.
        this.score = R.drawable.ic_wood_puzzle_hyena_shadow;
        this.rank = R.drawable.ic_wood_puzzle_hyena;
    }
}
