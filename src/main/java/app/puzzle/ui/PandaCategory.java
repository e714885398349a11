package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Panda level data. pageCount, wordCount and widthUnits carry drawable and raw resource ids, not
 * counts or sizes.
 */
public class PandaCategory extends LevelInfo {
    public final SplashActivity activity;

    public PandaCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId comes from a call on the activity made for each instance as it is built.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Panda";

        subtitle = "";

        imagePath = "";

        thumbPath = "Panda";

        pageCount = R.drawable.ic_a_panda_2;

        wordCount = R.raw.sound_panda;

        widthUnits = R.raw.phonic_panda__us_1;

        extraPath = "";

        note = "";

        audioPath = "";

        origin = "";

        tag = "";

        heightUnits = 0;

        depthUnits = 1;

        bonus = 2;

        category = "Wild";

        region = "Wild";

        score = R.drawable.ic_wood_puzzle_panda_shadow;

        rank = R.drawable.ic_wood_puzzle_panda;
    }
}
