/*
 * Fills a LevelInfo with the llama's title, its picture, puzzle and shadow drawables, its call and
 * spoken-name sounds and its grouping strings. levelId comes from SplashActivity's counter at
 * construction time.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class LlamaSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * super() is implicit here. levelId comes from incrementClickCount in construction order.
     */
    public LlamaSplashItem(SplashActivity activity) {
        this.activity = activity;
        // this.levelId names the same inherited field that the other splash items assign without
        // this.
        this.levelId = SplashActivity.incrementClickCount(activity);
        title = "Llama";
        subtitle = "";
        imagePath = "";
        thumbPath = "Llama";
        pictureResId = R.drawable.ic_a_llama;
        soundResId = R.raw.sound_llama;
        nameSoundResId = R.raw.phonic_llama__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        // "Desert" is the category and region shared with the camel entry.
        category = "Desert";
        region = "Desert";
        shadowResId = R.drawable.ic_wood_puzzle_llama_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_llama;
    }
}
