/*
 * Describes the Insect group as a LevelInfo carrying only a title, picture, thumbnail text and
 * category; the instance initializer runs before the constructor stores the MainActivity.
 */
package app.puzzle.ui;

import app.model.LevelInfo;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

public class InsectCategoryItem extends LevelInfo {

    {
        title = "Insect";
        pictureResId = R.drawable.ic_category_insect;
        thumbPath = "Insect animal";
        category = "Insect";
    }

    public final MainActivity activity;

    public InsectCategoryItem(MainActivity activity) {
        this.activity = activity;
    }

}
