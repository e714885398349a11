package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Animal entry; pageCount, wordCount, widthUnits, score and rank hold resource ids (icon, sound,
 * phonic, shadow and puzzle drawables).
 */
public class SnakeAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public SnakeAnimalItem(SplashActivity activity) {
        super();
        this.activity = activity;
        // Each new instance calls incrementClickCount again and keeps its result.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Snake";
        subtitle = "";
        imagePath = "";
        thumbPath = "Snake";
        pageCount = R.drawable.ic_a_snake;
        wordCount = R.raw.sound_snake;
        widthUnits = R.raw.phonic_snake__us_1;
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
        score = R.drawable.ic_wood_puzzle_snake_shadow;
        rank = R.drawable.ic_wood_puzzle_snake;
    }
}
