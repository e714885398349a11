/*
 * Describes the Farm group as a LevelInfo carrying only a title, picture, thumbnail text and
 * category; the instance initializer sets these before the constructor stores the MainActivity.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class FarmCategoryItem extends LevelInfo {

    {
        title = "Farm";
        pictureResId = R.drawable.ic_category_farm;
        thumbPath = "Farm animal";
        category = "Farm";
    }

    public final MainActivity activity;

    public FarmCategoryItem(MainActivity activity) {
        this.activity = activity;
    }
}
