/*
 * Builds the sloth's LevelInfo entry in its constructor. Every field gets fixed text or a resource
 * id, except levelId, which comes from SplashActivity.incrementClickCount.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Wild card for the sloth.
 */
public class SlothCard extends LevelInfo {
    /**
     * Kept from the constructor; the same activity is handed to incrementClickCount.
     */
    public final SplashActivity activity;

    public SlothCard(SplashActivity activity) {
        this.activity = activity;
        // levelId is what QuizLearnCompletionListener matches against correctAnimalId before it
        // plays nameSoundResId.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Sloth";
        subtitle = "";
        imagePath = "";
        thumbPath = "Sloth";
        pictureResId = R.drawable.ic_a_sloth;
        soundResId = R.raw.sound_sloth_con_luoi;
        nameSoundResId = R.raw.phonic_sloth__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        // heightUnits 0, depthUnits 1 and bonus 2 are the values every card class here uses.
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_sloth_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_sloth;
    }
}
