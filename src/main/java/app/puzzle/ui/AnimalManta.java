package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the manta. Only levelId depends on the activity passed in.
 */
public class AnimalManta extends LevelInfo {

    public final SplashActivity activity;

    public AnimalManta(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Manta";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Manta";
        // Resource ids rather than counts: pageCount is a drawable, and wordCount and widthUnits
        // are raw sounds.
        this.pageCount = R.drawable.ic_a_manta;
        this.wordCount = R.raw.sound_ocean_wave;
        this.widthUnits = R.raw.phonic_manta__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Sea";
        this.region = "Sea";
        // score and rank are the shadow and plain wood-puzzle drawables for this level.
        this.score = R.drawable.ic_wood_puzzle_malta_shadow;
        this.rank = R.drawable.ic_wood_puzzle_malta;
    }
}
