package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class DuckInfoItem extends LevelInfo {
    public final SplashActivity activity;

    public DuckInfoItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is read from SplashActivity.incrementClickCount each time this is built.
        // pageCount, score and rank carry drawable ids; wordCount and widthUnits carry raw sound
        // ids.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Duck";
        subtitle = "";
        imagePath = "";
        thumbPath = "Duck";
        pageCount = R.drawable.ic_a_duck;
        wordCount = R.raw.sound_duck_quack;
        widthUnits = R.raw.phonic_duck;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Farm";
        region = "Farm";
        score = R.drawable.ic_wood_puzzle_duck_shadow;
        rank = R.drawable.ic_wood_puzzle_duck;
    }
}
