/*
 * Menu entry for the Desert category: a LevelInfo that sets only its title, picture, thumb text
 * and category, and keeps the MainActivity it was built from.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import app.model.LevelInfo;

/**
 * Category entry for the menu.
 */
public class DesertCategory extends LevelInfo {

    public final MainActivity activity;

    public DesertCategory(MainActivity activity) {
        this.activity = activity;

        title = "Desert";

        pictureResId = R.drawable.ic_category_desert;

        thumbPath = "Desert animal";

        category = "Desert";
    }
}
