package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class PigeonSplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * levelId comes from SplashActivity.incrementClickCount, so the order of construction decides
     * ids. pageCount holds the picture, wordCount the sound, widthUnits the phonic, score and rank
     * the shadow and wooden puzzle drawables.
     */
    public PigeonSplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Pigeon";
        subtitle = "";
        imagePath = "";
        thumbPath = "Pigeon";
        pageCount = R.drawable.ic_a_pigeon_1;
        wordCount = R.raw.sound_pigeon;
        widthUnits = R.raw.phonic_pigeon__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Air";
        region = "Air";
        score = R.drawable.ic_wood_puzzle_pigeon_shadow;
        rank = R.drawable.ic_wood_puzzle_pigeon;
    }
}
