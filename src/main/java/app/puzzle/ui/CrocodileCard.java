/*
 * Builds the crocodile's LevelInfo entry in its constructor from fixed strings and resource ids,
 * with category and region both "Wild".
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class CrocodileCard extends LevelInfo {
    public final SplashActivity activity;

    public CrocodileCard(SplashActivity activity) {
        this.activity = activity;
        // levelId is not fixed here: it comes from SplashActivity.incrementClickCount, and
        // QuizLearnCompletionListener compares it with correctAnimalId.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Crocodile";
        subtitle = "";
        imagePath = "";
        // thumbPath holds the same text as title.
        thumbPath = "Crocodile";
        pictureResId = R.drawable.ic_a_crocodile_1;
        soundResId = R.raw.sound_crocodile;
        nameSoundResId = R.raw.phonic_crocodile__us_1;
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
        shadowResId = R.drawable.ic_wood_puzzle_crocodile_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_crocodile;
    }
}
