/*
 * Fills one LevelInfo entry with the kangaroo's fixed data: title, picture, animal and spoken-name
 * sounds, wooden puzzle and shadow drawables, and the Wild group. Only levelId is not a literal;
 * it is the value SplashActivity.incrementClickCount returns while the item is built.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;

/**
 * Kangaroo entry in the Wild group.
 */
public class KangarooAnimalItem extends LevelInfo {

    public final SplashActivity activity;

    public KangarooAnimalItem(SplashActivity activity) {
        this.activity = activity;
        this.levelId = SplashActivity.incrementClickCount(activity);
        this.title = "Kangaroo";
        this.subtitle = "";
        this.imagePath = "";
        this.thumbPath = "Kangaroo";
        this.pictureResId = R.drawable.ic_a_kangaroo;
        this.soundResId = R.raw.sound_kangaroo;
        // soundResId holds the animal sound and nameSoundResId the spoken name; the jigsaw
        // completion listener reads only the latter.
        this.nameSoundResId = R.raw.phonic_kangaroo__us_1;
        this.note = "";
        this.audioPath = "";
        this.tag = "";
        this.bonus = 2;
        this.puzzleResId = R.drawable.ic_wood_puzzle_kangaroo;
        this.shadowResId = R.drawable.ic_wood_puzzle_kagaroo_shadow;
        this.region = "Wild";
        this.extraPath = "";
        this.origin = "";
        this.heightUnits = 0;
        this.depthUnits = 1;
        this.category = "Wild";
    }
}
