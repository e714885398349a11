/*
 * Fills one LevelInfo entry with the chameleon's fixed data: title, picture, animal sound, spoken
 * name, wooden puzzle drawables and group. The one value not written literally is levelId, taken
 * from SplashActivity.incrementClickCount at construction time.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Chameleon entry in the Wild group.
 */
public class ChameleonAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public ChameleonAnimalItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Chameleon";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Chameleon";
        this.pictureResId = R.drawable.ic_a_chameleon;
        this.soundResId = R.raw.sound_chameleon;
        this.nameSoundResId = R.raw.phonic_chameleon__us_1;
        this.note = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        // puzzleResId and shadowResId are set as a pair for the same animal's wooden puzzle, one
        // for the piece and one for its shadow.
        this.puzzleResId = R.drawable.ic_wood_puzzle_chameleon;
        this.shadowResId = R.drawable.ic_wood_puzzle_chameleon_shadow;
        this.region = "Wild";
        this.extraPath = "";
        this.origin = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Wild";
    }
}
