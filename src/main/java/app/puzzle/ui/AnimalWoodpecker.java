package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Level entry for the woodpecker. Only levelId depends on the activity; all other fields are
 * constants set below.
 */
public class AnimalWoodpecker extends LevelInfo {

    public final SplashActivity activity;

    public AnimalWoodpecker(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Woodpecker";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Woodpecker";
        // Resource ids, not counts: pageCount is a drawable, wordCount the animal sound,
        // widthUnits the spoken-name sound.
        this.pageCount = R.drawable.ic_a_woodpecker;
        this.wordCount = R.raw.sound_woodpicker_1;
        this.widthUnits = R.raw.phonic_woodpecker__us_1;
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
        // score and rank hold the shadow and plain wood-puzzle drawables.
        this.score = R.drawable.ic_wood_puzzle_woodpecker_shadow;
        this.rank = R.drawable.ic_wood_puzzle_woodpecker;
    }
}
