/*
 * Level entry for the scorpion in the Desert category. It fills the inherited LevelInfo fields
 * with the scorpion's title, picture, sounds and wooden-puzzle drawables, and takes levelId from
 * the counter kept by SplashActivity.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class ScorpionInfoItem extends LevelInfo {
    public final SplashActivity activity;

    public ScorpionInfoItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is taken from SplashActivity.incrementClickCount, called once per construction.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Scorpion";
        // Fields with no asset for this animal are set to empty strings, not left unassigned.
        subtitle = "";
        imagePath = "";
        thumbPath = "Scorpion";
        pictureResId = R.drawable.ic_a_scorpion;
        soundResId = R.raw.sound_scorpion_tail_sting;
        nameSoundResId = R.raw.phonic_scorpion__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // category and region are both set to "Desert".
        category = "Desert";
        region = "Desert";
        shadowResId = R.drawable.ic_wood_puzzle_scorpion_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_scorpion;
    }
}
