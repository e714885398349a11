/*
 * Describes the Snake entry as a LevelInfo whose constructor fills in an id from
 * SplashActivity.incrementClickCount, the picture, animal sound and spoken-name sound resources,
 * the wooden puzzle and shadow drawables, and the "Wild" group.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry.
 */
public class SnakeAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public SnakeAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // The id comes from SplashActivity.incrementClickCount, not from the animal.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Snake";
        subtitle = "";
        imagePath = "";
        thumbPath = "Snake";
        pictureResId = R.drawable.ic_a_snake;
        soundResId = R.raw.sound_snake;
        nameSoundResId = R.raw.phonic_snake__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Category and region both hold "Wild".
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_snake_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_snake;
    }
}
