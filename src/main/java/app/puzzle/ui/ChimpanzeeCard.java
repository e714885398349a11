/*
 * Builds the chimpanzee's LevelInfo entry entirely in its constructor. Every field gets fixed text
 * or a drawable or raw sound resource id, except levelId, which comes from
 * SplashActivity.incrementClickCount on the activity passed in.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Wild card for the chimpanzee.
 */
public class ChimpanzeeCard extends LevelInfo {
    /**
     * The SplashActivity given to the constructor; it is also the argument to incrementClickCount.
     */
    public final SplashActivity activity;

    public ChimpanzeeCard(SplashActivity activity) {
        this.activity = activity;
        // levelId is assigned here and later compared with correctAnimalId, which decides whose
        // nameSoundResId sound is played.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Chimpanzee";
        subtitle = "";
        imagePath = "";
        thumbPath = "Chimpanzee";
        pictureResId = R.drawable.ic_a_chimpanzee;
        soundResId = R.raw.sound_chimpanzee_con_tinh_tinh_con_vuon;
        nameSoundResId = R.raw.phonic_chimpanzee__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        // These heightUnits, depthUnits and bonus values are the same as on the crocodile, donkey,
        // rabbit, sloth, tiger and vulture cards.
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_chimpanzee_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_chimpanzee;
    }
}
