/*
 * Builds the manta level entry for "Sea", filling inherited LevelInfo fields with fixed values;
 * its animal sound is the ocean-wave clip, while picture, spoken name, puzzle piece and shadow
 * each have their own resource id.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class AnimalManta extends LevelInfo {

    public final SplashActivity activity;

    public AnimalManta(SplashActivity activity) {
        this.activity = activity;
        // The id is whatever SplashActivity.incrementClickCount returns while this constructor
        // runs.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Manta";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Manta";
        this.pictureResId = R.drawable.ic_a_manta;
        this.soundResId = R.raw.sound_ocean_wave;
        this.nameSoundResId = R.raw.phonic_manta__us_1;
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
        this.shadowResId = R.drawable.ic_wood_puzzle_malta_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_malta;
    }
}
