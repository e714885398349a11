/*
 * Menu entry for the Wild category: a LevelInfo that sets only its title, picture, thumb text and
 * category, and keeps the MainActivity it was built from.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import app.model.LevelInfo;

/**
 * Category entry for the menu.
 */
public class WildCategory extends LevelInfo {
    public final MainActivity activity;

    public WildCategory(MainActivity activity) {
        this.activity = activity;

        title = "Wild";

        pictureResId = R.drawable.ic_category_wild;

        thumbPath = "Wild animal";

        category = "Wild";
    }
}
