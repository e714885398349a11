package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class ScorpionInfoItem extends LevelInfo {
    public final SplashActivity activity;

    public ScorpionInfoItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is taken from SplashActivity.incrementClickCount, called once per construction.
        // pageCount, score and rank hold drawable ids; wordCount and widthUnits hold raw sound
        // ids.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Scorpion";
        subtitle = "";
        imagePath = "";
        thumbPath = "Scorpion";
        pageCount = R.drawable.ic_a_scorpion;
        wordCount = R.raw.sound_scorpion_tail_sting;
        widthUnits = R.raw.phonic_scorpion__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Desert";
        region = "Desert";
        score = R.drawable.ic_wood_puzzle_scorpion_shadow;
        rank = R.drawable.ic_wood_puzzle_scorpion;
    }
}
