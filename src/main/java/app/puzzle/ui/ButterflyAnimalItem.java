package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry; pageCount, wordCount, widthUnits, score and rank hold resource ids (icon, sound,
 * phonic, shadow and puzzle drawables), not counts.
 */
public class ButterflyAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public ButterflyAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // Each new instance calls incrementClickCount again and keeps its result.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Butterfly";
        subtitle = "";
        imagePath = "";
        thumbPath = "Butterfly";
        pageCount = R.drawable.ic_a_butterfly;
        wordCount = R.raw.sound_butterfly;
        widthUnits = R.raw.phonic_butterfly__us_1;
        audioPath = "";
        extraPath = "";
        note = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Insect";
        region = "Insect";
        score = R.drawable.ic_wood_puzzle_butterfly_shadow;
        rank = R.drawable.ic_wood_puzzle_butterfly;
    }
}
