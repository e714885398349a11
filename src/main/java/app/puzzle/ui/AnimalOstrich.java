/*
 * Builds the ostrich level entry for the "Air" category and region, setting inherited LevelInfo
 * fields to fixed text, numbers and resource ids for the picture, animal sound, spoken name,
 * wooden puzzle piece and its shadow.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class AnimalOstrich extends LevelInfo {

    public final SplashActivity activity;

    public AnimalOstrich(SplashActivity activity) {
        this.activity = activity;
        // levelId comes from SplashActivity.incrementClickCount at construction time; nothing in
        // this class assigns it again.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Ostrich";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Ostrich";
        this.pictureResId = R.drawable.ic_a_ostrich_1;
        this.soundResId = R.raw.sound_ostrich_da_dieu_chau_phi;
        this.nameSoundResId = R.raw.phonic_ostrich__us_1;
        this.extraPath = "";
        this.note = "";
        this.audioPath = "";
        this.origin = "";
        this.tag = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.bonus = 2;
        this.bonus = 2;
        this.category = "Air";
        this.region = "Air";
        this.shadowResId = R.drawable.ic_wood_puzzle_ostrich_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_ostrich;
    }
}
