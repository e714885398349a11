/*
 * Level entry for the mosquito in the Insect category. It fills the inherited LevelInfo fields
 * with the mosquito's title, picture, sounds and wooden-puzzle drawables, and takes levelId from
 * the counter kept by SplashActivity.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class MosquitoInfoItem extends LevelInfo {
    public final SplashActivity activity;

    public MosquitoInfoItem(SplashActivity activity) {
        this.activity = activity;
        // levelId is set from one SplashActivity.incrementClickCount call made in this
        // constructor.
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Mosquito";
        // Fields with no asset for this animal are set to empty strings, not left unassigned.
        subtitle = "";
        imagePath = "";
        thumbPath = "Mosquito";
        pictureResId = R.drawable.ic_a_mosquito;
        soundResId = R.raw.sound_mosquito_1;
        nameSoundResId = R.raw.phonic_mosquito__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        bonus = 2;
        // category and region are both set to "Insect".
        category = "Insect";
        region = "Insect";
        shadowResId = R.drawable.ic_wood_puzzle_mosquito_shadow;
        puzzleResId = R.drawable.ic_wood_puzzle_mosquito;
    }
}
