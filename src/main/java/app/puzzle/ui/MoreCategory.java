/*
 * Defines the "More" entry of the category list, setting only its title, picture, thumbPath text
 * and category.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import app.model.LevelInfo;

/**
 * The "More" category entry.
 */
public class MoreCategory extends LevelInfo {

    public final MainActivity activity;

    /**
     * @param activity the owning {@link MainActivity}
     */
    public MoreCategory(MainActivity activity) {
        // No levelId is assigned, so it keeps whatever LevelInfo gives it.
        super();
        this.activity = activity;
        title = "More";
        pictureResId = R.drawable.ic_category_more;
        thumbPath = "More app";
        category = "More";
    }
}
