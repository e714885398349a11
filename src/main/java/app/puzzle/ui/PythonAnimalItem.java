/*
 * Describes the Python entry as a LevelInfo whose constructor sets an id from
 * SplashActivity.incrementClickCount, the picture, hissing sound and spoken-name sound resources,
 * the wooden puzzle and shadow drawables, and the "Wild" group.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry.
 */
public class PythonAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public PythonAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // The id comes from SplashActivity.incrementClickCount rather than from the animal.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Python";
        subtitle = "";
        imagePath = "";
        thumbPath = "Python";
        pictureResId = R.drawable.ic_a_python;
        soundResId = R.raw.sound_python_hissing;
        nameSoundResId = R.raw.phonic_python__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // Category and region both hold "Wild", the same group as the Bear, Snake, Reindeer and
        // Wild boar entries.
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_python_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_python;
    }
}
