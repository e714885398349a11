package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Wild card for the chimpanzee. pageCount, score and rank are drawable ids; wordCount and
 * widthUnits are raw sound ids.
 */
public class ChimpanzeeCard extends LevelInfo {
    public final SplashActivity activity;

    public ChimpanzeeCard(SplashActivity activity) {
        this.activity = activity;
        // levelId is assigned here and later compared with correctAnimalId, which decides whose
        // widthUnits sound is played.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Chimpanzee";
        subtitle = "";
        imagePath = "";
        thumbPath = "Chimpanzee";
        pageCount = R.drawable.ic_a_chimpanzee;
        wordCount = R.raw.sound_chimpanzee_con_tinh_tinh_con_vuon;
        widthUnits = R.raw.phonic_chimpanzee__us_1;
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
        score = R.drawable.ic_wood_puzzle_chimpanzee_shadow;
        rank = R.drawable.ic_wood_puzzle_chimpanzee;
    }
}
