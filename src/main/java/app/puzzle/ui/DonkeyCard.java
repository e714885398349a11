package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Farm card whose numeric fields hold resource ids: pageCount, score and rank are R.drawable ids,
 * while wordCount and widthUnits are R.raw sound ids.
 */
public class DonkeyCard extends LevelInfo {
    public final SplashActivity activity;

    public DonkeyCard(SplashActivity activity) {
        this.activity = activity;
        // QuizLearnCompletionListener compares this levelId with correctAnimalId to decide which
        // animal's widthUnits sound to play.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Donkey";
        subtitle = "";
        imagePath = "";
        thumbPath = "Donkey";
        pageCount = R.drawable.ic_a_donkey_1;
        wordCount = R.raw.sound_donkey;
        widthUnits = R.raw.phonic_donkey__us_1_rr;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Farm";
        region = "Farm";
        score = R.drawable.ic_wood_puzzle_donkey_shadow;
        rank = R.drawable.ic_wood_puzzle_donkey;
    }
}
