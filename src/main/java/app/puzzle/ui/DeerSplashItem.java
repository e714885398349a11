/*
 * Describes the deer as one level entry: the LevelInfo fields get the deer's picture, its wooden
 * puzzle and shadow drawables, a roar sound and a spoken name, and levelId is drawn from
 * SplashActivity's counter when the object is built.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class DeerSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * levelId depends on construction order through incrementClickCount.
     */
    public DeerSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Deer";
        subtitle = "";
        imagePath = "";
        thumbPath = "Deer";
        pictureResId = R.drawable.ic_a_deer_4;
        soundResId = R.raw.sound_deer_roaring;
        nameSoundResId = R.raw.phonic_deer__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // category and region hold the same "Wild" value, which the monkey entry also uses.
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_deer_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_deer;
    }
}
