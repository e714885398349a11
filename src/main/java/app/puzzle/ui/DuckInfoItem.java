/*
 * Level entry for the duck in the Farm category. It fills the inherited LevelInfo fields with the
 * duck's title, picture, sounds and wooden-puzzle drawables, and draws its levelId from a counter
 * kept by SplashActivity.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class DuckInfoItem extends LevelInfo {
    public final SplashActivity activity;

    public DuckInfoItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is read from SplashActivity.incrementClickCount each time this is built.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Duck";
        // Fields that have no asset for this animal are set to empty strings, not left unassigned.
        subtitle = "";
        imagePath = "";
        thumbPath = "Duck";
        pictureResId = R.drawable.ic_a_duck;
        soundResId = R.raw.sound_duck_quack;
        nameSoundResId = R.raw.phonic_duck;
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
        shadowResId = R.drawable.ic_wood_puzzle_duck_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_duck;
    }
}
