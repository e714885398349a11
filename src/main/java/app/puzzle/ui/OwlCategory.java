package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Owl level data. pageCount, wordCount and widthUnits carry drawable and raw resource ids, not
 * counts or sizes.
 */
public class OwlCategory extends LevelInfo {
    public final SplashActivity activity;

    public OwlCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId comes from a call on the activity made for each instance as it is built.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Owl";

        subtitle = "";

        imagePath = "";

        thumbPath = "Owl";

        pageCount = R.drawable.ic_a_owl_2;

        wordCount = R.raw.sound_owl_animals074;

        widthUnits = R.raw.phonic_owl__us_1;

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

        score = R.drawable.ic_wood_puzzle_owl_shadow;

        rank = R.drawable.ic_wood_puzzle_owl;
    }
}
