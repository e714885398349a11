package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.SplashActivity;
import app.model.LevelInfo;

public class MonkeySplashItem extends LevelInfo {
    public final SplashActivity activity;

    /**
     * levelId takes the next incrementClickCount value. Resource ids are stored in pageCount
     * (picture), wordCount (sound), widthUnits (phonic), score (shadow) and rank (wooden puzzle
     * drawable).
     */
    public MonkeySplashItem(SplashActivity activity) {
        super();
        this.activity = activity;
        levelId = SplashActivity.incrementClickCount(activity);
        title = "Monkey";
        subtitle = "";
        imagePath = "";
        thumbPath = "Monkey";
        pageCount = R.drawable.ic_a_monkey_1;
        wordCount = R.raw.sound_monkey_1;
        widthUnits = R.raw.phonic_monkey__us_1;
        extraPath = "";
        note = "";
        audioPath = "";
        origin = "";
        tag = "";
        heightUnits = 0;
        depthUnits = 1;
        bonus = 2;
        category = "Wild";
        region = "Wild";
        score = R.drawable.ic_wood_puzzle_monkey_shadow;
        rank = R.drawable.ic_wood_puzzle_monkey;
    }
}
