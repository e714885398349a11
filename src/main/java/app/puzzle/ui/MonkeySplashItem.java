package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

/**
 * Sets up the monkey's level entry by filling LevelInfo fields with its picture, puzzle and shadow
 * drawables, its sounds and its grouping strings. levelId is drawn from SplashActivity's counter
 * when the object is built.
 */
public class MonkeySplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * levelId takes the next incrementClickCount value.
     */
    public MonkeySplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Monkey";
        subtitle = "";
        imagePath = "";
        thumbPath = "Monkey";
        pictureResId = R.drawable.ic_a_monkey_1;
        // soundResId holds the animal call and nameSoundResId the spoken name, both as raw
        // resource ids.
        soundResId = R.raw.sound_monkey_1;
        nameSoundResId = R.raw.phonic_monkey__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        region = "Wild";
        shadowResId = R.drawable.ic_wood_puzzle_monkey_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_monkey;
    }
}
