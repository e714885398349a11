/*
 * Fills a LevelInfo with the squid's title, its picture, puzzle and shadow drawables, its sounds
 * and "Sea" as both grouping strings. levelId is drawn from SplashActivity's counter at
 * construction.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class SquidSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * levelId is taken from incrementClickCount when constructed.
     * The sound is the same ocean wave as Starfish.
     */
    public SquidSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Squid";
        subtitle = "";
        imagePath = "";
        thumbPath = "Squid";
        pictureResId = R.drawable.ic_a_squid;
        soundResId = R.raw.sound_ocean_wave;
        nameSoundResId = R.raw.phonic_squid__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Sea";
        region = "Sea";
        // shadowResId and puzzleResId both point at the squid's wooden puzzle art; one is the
        // shadow variant.
        shadowResId = R.drawable.ic_wood_puzzle_squid_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_squid;
    }
}
