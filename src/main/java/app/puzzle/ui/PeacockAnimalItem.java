package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry; pageCount, wordCount, widthUnits, score and rank hold resource ids (icon, sound,
 * phonic, shadow and puzzle drawables).
 */
public class PeacockAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public PeacockAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // Each new instance calls incrementClickCount again and keeps its result.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Peacock";
        subtitle = "";
        imagePath = "";
        thumbPath = "Peacock";
        pageCount = R.drawable.ic_a_peacock;
        wordCount = R.raw.sound_peacock_animals_018;
        widthUnits = R.raw.phonic_peacock__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Air";
        region = "Air";
        score = R.drawable.ic_wood_puzzle_peacock_shadow;
        rank = R.drawable.ic_wood_puzzle_peacock;
    }
}
