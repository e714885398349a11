/*
 * Fills a LevelInfo with the fixed data for the snail entry: title, picture, sound, spoken name,
 * and the wooden puzzle and shadow drawables, listed under the "Wild" category and region.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

public class SnailInfo extends LevelInfo {
    public final SplashActivity activity;

    public SnailInfo(SplashActivity activity) {
        this.activity = activity;
        // The level id is not fixed here; it comes from SplashActivity.incrementClickCount at
        // construction time.
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Snail";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Snail";
        this.pictureResId = R.drawable.ic_a_snail;
        this.soundResId = R.raw.sound_snail;
        this.nameSoundResId = R.raw.phonic_snail__us_1;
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
        this.shadowResId = R.drawable.ic_wood_puzzle_snail_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_snail;
    }
}
