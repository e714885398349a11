package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Horse card. thumbPath repeats the title and category equals region, as in the other cards.
 */
public class HorseCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public HorseCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // levelId is not fixed per animal; it is taken from SplashActivity.incrementClickCount at
        // construction.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Horse";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Horse";
        this.pictureResId = R.drawable.ic_a_horse_1;
        this.soundResId = R.raw.sound_hourse_1;
        this.nameSoundResId = R.raw.phonic_horse__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Farm";
        this.region = "Farm";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_horse_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_horse;
        this.note = "";
    }
}
