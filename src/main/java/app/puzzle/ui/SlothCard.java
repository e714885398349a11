package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Wild card for the sloth. pageCount, score and rank are drawable ids; wordCount and widthUnits
 * are raw sound ids.
 */
public class SlothCard extends LevelInfo {
    public final SplashActivity activity;

    public SlothCard(SplashActivity activity) {
        this.activity = activity;
        // levelId is what QuizLearnCompletionListener matches against correctAnimalId before it
        // plays widthUnits.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Sloth";
        subtitle = "";
        imagePath = "";
        thumbPath = "Sloth";
        pageCount = R.drawable.ic_a_sloth;
        wordCount = R.raw.sound_sloth_con_luoi;
        widthUnits = R.raw.phonic_sloth__us_1;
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
        score = R.drawable.ic_wood_puzzle_sloth_shadow;
        rank = R.drawable.ic_wood_puzzle_sloth;
    }
}
