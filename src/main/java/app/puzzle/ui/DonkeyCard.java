/*
 * Builds the donkey's LevelInfo entry in its constructor from fixed strings and from picture,
 * sound, name sound, shadow and puzzle resource ids, plus a levelId from
 * SplashActivity.incrementClickCount.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Farm card.
 */
public class DonkeyCard extends LevelInfo {
    public final SplashActivity activity;

    public DonkeyCard(SplashActivity activity) {
        this.activity = activity;
        // QuizLearnCompletionListener compares this levelId with correctAnimalId to decide which
        // animal's nameSoundResId sound to play.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Donkey";
        subtitle = "";
        imagePath = "";
        thumbPath = "Donkey";
        pictureResId = R.drawable.ic_a_donkey_1;
        soundResId = R.raw.sound_donkey;
        nameSoundResId = R.raw.phonic_donkey__us_1_rr;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        // heightUnits 0, depthUnits 1 and bonus 2 are shared by all seven card classes here.
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Both are set to "Farm", the same pair that RabbitCard uses.
        category = "Farm";
        region = "Farm";
        shadowResId = R.drawable.ic_wood_puzzle_donkey_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_donkey;
    }
}
