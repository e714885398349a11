package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the duckling. Only levelId comes from a call on the activity.
 */
public class AnimalDuckling extends LevelInfo {

    public final SplashActivity activity;

    public AnimalDuckling(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Duckling";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Duckling";
        // pageCount is a drawable id; wordCount and widthUnits are raw sound ids, not counts.
        this.pageCount = R.drawable.ic_a_duckling;
        this.wordCount = R.raw.sound_duckling;
        this.widthUnits = R.raw.phonic_duckling__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Farm";
        this.region = "Farm";
        // score and rank carry the shadow and plain wood-puzzle drawables.
        this.score = R.drawable.ic_wood_puzzle_duckling_shadow;
        this.rank = R.drawable.ic_wood_puzzle_duckling;
    }
}
