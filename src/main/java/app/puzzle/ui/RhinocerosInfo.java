/*
 * Fills a LevelInfo with the fixed data for the rhinoceros entry: title, picture, animal sound,
 * spoken name, and the wooden puzzle and shadow drawables, placed in the "Wild" category and
 * region.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class RhinocerosInfo extends LevelInfo {
    public final SplashActivity activity;

    public RhinocerosInfo(SplashActivity activity) {
        this.activity = activity;
        // The level id is whatever SplashActivity.incrementClickCount returns for this activity
        // when the object is built.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Rhinoceros";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Rhinoceros";
        this.pictureResId = R.drawable.ic_a_rhinoceros;
        this.soundResId = R.raw.sound_rhinoceros;
        this.nameSoundResId = R.raw.phonic_rhinoceros__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Wild";
        this.region = "Wild";
        this.shadowResId = R.drawable.ic_wood_puzzle_rhinos_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_rhinos;
    }
}
