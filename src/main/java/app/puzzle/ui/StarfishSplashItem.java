/*
 * Sets up the starfish's level entry by filling the inherited LevelInfo fields with its picture,
 * puzzle and shadow drawables, its sounds and "Sea" as category and region. levelId is taken from
 * SplashActivity's counter during construction.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class StarfishSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * levelId is assigned from incrementClickCount, so construction order sets ids.
     * The sound is shared with Squid.
     */
    public StarfishSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Starfish";
        subtitle = "";
        imagePath = "";
        thumbPath = "Starfish";
        // pictureResId names the plain illustration, which is separate from the puzzle and shadow
        // drawables set at the end.
        pictureResId = R.drawable.ic_a_starfish;
        soundResId = R.raw.sound_ocean_wave;
        nameSoundResId = R.raw.phonic_starfish__us_1;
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
        shadowResId = R.drawable.ic_wood_puzzle_starfish_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_starfish;
    }
}
