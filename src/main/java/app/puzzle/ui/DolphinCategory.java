package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Dolphin level data. pageCount, wordCount and widthUnits carry drawable and raw resource ids, not
 * counts or sizes.
 */
public class DolphinCategory extends LevelInfo {
    public final SplashActivity activity;

    public DolphinCategory(SplashActivity activity) {
        this.activity = activity;

        // levelId comes from a call on the activity made for each instance as it is built.
        levelId = SplashActivity.incrementClickCount(activity);

        title = "Dolphin";

        subtitle = "";

        imagePath = "";

        thumbPath = "Dolphin";

        pageCount = R.drawable.ic_a_dolphin;

        wordCount = R.raw.sound_dolphin;

        widthUnits = R.raw.phonic_dolphin__us_1;

        extraPath = "";

        note = "";

        audioPath = "";

        origin = "";

        tag = "";

        heightUnits = 0;

        depthUnits = 1;

        bonus = 2;

        category = "Sea";

        region = "Sea";

        score = R.drawable.ic_wood_puzzle_dolphin_shadow;

        rank = R.drawable.ic_wood_puzzle_dolphin;
    }
}
