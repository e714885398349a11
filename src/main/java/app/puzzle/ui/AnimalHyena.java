/*
 * Builds the hyena level entry for the "Desert" category and region, setting inherited LevelInfo
 * fields from fixed text, numbers and resource ids: picture, animal sound, spoken name, wooden
 * puzzle piece and its shadow.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class AnimalHyena extends LevelInfo {

    public final SplashActivity activity;

    public AnimalHyena(SplashActivity activity) {
        this.activity = activity;
        // The id comes from SplashActivity.incrementClickCount at construction time and is not set
        // again in this class.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Hyena";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Hyena";
        this.pictureResId = R.drawable.ic_a_hyena;
        this.soundResId = R.raw.sound_hyaena;
        this.nameSoundResId = R.raw.phonic_hyena__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.category = "Desert";
        this.region = "Desert";
        this.shadowResId = R.drawable.ic_wood_puzzle_hyena_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_hyena;
    }
}
