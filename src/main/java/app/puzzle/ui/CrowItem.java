/*
 * Describes the crow level as a LevelInfo: its picture, animal sound, spoken name, and wooden
 * puzzle and shadow drawables, filed under the Air category and region.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class CrowItem extends LevelInfo {
    public final SplashActivity activity;

    public CrowItem(SplashActivity activity) {
        this.activity = activity;
        // Each new item takes its levelId from SplashActivity.incrementClickCount at construction.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Crow";
        subtitle = "";
        imagePath = "";
        thumbPath = title;
        pictureResId = R.drawable.ic_a_crow_2;
        soundResId = R.raw.sound_crow_1;
        nameSoundResId = R.raw.phonic_crow__us_2;
        audioPath = "";
        extraPath = "";
        note = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Air";
        region = "Air";
        shadowResId = R.drawable.ic_wood_puzzle_crow_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_crow;
    }
}
