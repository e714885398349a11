/*
 * Builds the manatee level entry for the "Sea" category and region, filling inherited LevelInfo
 * fields with fixed text, numbers and resource ids for the picture, animal sound, spoken name,
 * puzzle piece and shadow.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class AnimalManatee extends LevelInfo {

    public final SplashActivity activity;

    public AnimalManatee(SplashActivity activity) {
        this.activity = activity;
        // levelId takes the value SplashActivity.incrementClickCount returns during construction;
        // the constructor never changes it afterwards.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Manatee";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Manatee";
        this.pictureResId = R.drawable.ic_a_manatee;
        this.soundResId = R.raw.sound_manatee;
        this.nameSoundResId = R.raw.phonic_manatee__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Sea";
        this.region = "Sea";
        this.shadowResId = R.drawable.ic_wood_puzzle_manatee_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_manatee;
    }
}
