/*
 * Builds the tiger's LevelInfo entry in its constructor from fixed strings and resource ids, in
 * the Wild category and region, with levelId taken from SplashActivity.incrementClickCount.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class TigerCard extends LevelInfo {
    /**
     * The SplashActivity given to the constructor and used for incrementClickCount.
     */
    public final SplashActivity activity;

    public TigerCard(SplashActivity activity) {
        this.activity = activity;
        // levelId is set at construction and matched against correctAnimalId when choosing which
        // nameSoundResId sound to play.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Tiger";
        subtitle = "";
        imagePath = "";
        // thumbPath holds the same text as title.
        thumbPath = "Tiger";
        pictureResId = R.drawable.ic_a_tiger;
        soundResId = R.raw.sound_tiger_1;
        nameSoundResId = R.raw.phonic_tiger__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        // heightUnits 0, depthUnits 1 and bonus 2, shared with every card class here.
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_tiger_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_tiger;
    }
}
