/*
 * Defines a LevelInfo entry titled and categorised "All", with its own category icon, holding the
 * MainActivity that created it.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import app.model.LevelInfo;

public class AllCategoryItem extends LevelInfo {
    public final MainActivity activity;

    public AllCategoryItem(MainActivity activity) {
        this.activity = activity;
        title = "All";
        pictureResId = R.drawable.ic_category_all;
        thumbPath = "All animal";
        category = "All";
    }
}
