/*
 * Fills a LevelInfo with the fixed data for the ladybug entry: title, picture, its sound and
 * spoken name, and the wooden puzzle and shadow drawables, filed under the "Insect" category and
 * region.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class LadybugInfo extends LevelInfo {
    public final SplashActivity activity;

    public LadybugInfo(SplashActivity activity) {
        this.activity = activity;
        // The level id is taken from SplashActivity.incrementClickCount at construction time, not
        // written here.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Ladybug";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Ladybug";
        this.pictureResId = R.drawable.ic_a_ladybug;
        this.soundResId = R.raw.sound_ladybug;
        this.nameSoundResId = R.raw.phonic_ladybug__us_1;
        this.audioPath = "";
        this.extraPath = "";
        this.note = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Insect";
        this.region = "Insect";
        this.shadowResId = R.drawable.ic_wood_puzzle_ladybug_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_ladybug;
    }
}
