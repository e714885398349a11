/*
 * Builds the fixed record for the ant. Every picture, shadow, puzzle drawable, animal sound and
 * spoken-name sound is set once in the constructor onto inherited LevelInfo fields, and nothing
 * changes afterwards.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

/**
 * Ant card in "Insect".
 */
public class AntCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public AntCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // The id is whatever SplashActivity.incrementClickCount returns for the given activity.
        // The card fixes no id of its own.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Ant";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Ant";
        this.pictureResId = R.drawable.ic_a_ant_1;
        this.soundResId = R.raw.sound_ants_devouring;
        this.nameSoundResId = R.raw.phonic_ant__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Insect";
        this.region = "Insect";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_ant_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_ant;
        this.note = "";
    }
}
