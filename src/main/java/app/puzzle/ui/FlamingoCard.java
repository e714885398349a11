/*
 * Builds the flamingo record in one constructor pass over inherited LevelInfo fields. It sets the
 * picture, puzzle and shadow drawables, its call and name sounds, and the "Air" grouping, which
 * category and region share.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

import app.model.LevelInfo;

public class FlamingoCard extends LevelInfo {
    public final SplashActivity splashActivity;

    public FlamingoCard(SplashActivity a) {
        super();
        this.splashActivity = a;
        // The id is taken from SplashActivity.incrementClickCount on the given activity rather
        // than set here.
        this.levelId = SplashActivity.incrementClickCount(a);
        this.title = "Flamingo";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Flamingo";
        this.pictureResId = R.drawable.ic_a_flamingo;
        this.soundResId = R.raw.sound_flamingo;
        this.nameSoundResId = R.raw.phonic_flamingo__us_1;
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Air";
        this.region = "Air";
        this.origin = "";
        this.extraPath = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.shadowResId = R.drawable.ic_wood_puzzle_flamingo_shadow;
        this.puzzleResId = R.drawable.ic_wood_puzzle_flamingo;
        this.note = "";
    }
}
