package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class MosquitoInfoItem extends LevelInfo {
    public final SplashActivity activity;

    public MosquitoInfoItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is set from one SplashActivity.incrementClickCount call made in this
        // constructor. The numeric-sounding fields pageCount, score and rank are drawable ids, and
        // wordCount and widthUnits are raw sound ids.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Mosquito";
        subtitle = "";
        imagePath = "";
        thumbPath = "Mosquito";
        pageCount = R.drawable.ic_a_mosquito;
        wordCount = R.raw.sound_mosquito_1;
        widthUnits = R.raw.phonic_mosquito__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        bonus = 2;
        category = "Insect";
        region = "Insect";
        score = R.drawable.ic_wood_puzzle_mosquito_shadow;
        rank = R.drawable.ic_wood_puzzle_mosquito;
    }
}
