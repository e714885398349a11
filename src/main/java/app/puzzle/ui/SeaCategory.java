/*
 * Defines the "Sea" entry of the category list, setting only its title, picture, thumbPath text
 * and category.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import app.model.LevelInfo;

/**
 * The "Sea" category entry.
 */
public class SeaCategory extends LevelInfo {

    public final MainActivity activity;

    /**
     * @param activity the owning {@link MainActivity}
     */
    public SeaCategory(MainActivity activity) {
        // No levelId is set here, so it keeps what LevelInfo assigns.
        super();
        this.activity = activity;
        title = "Sea";
        pictureResId = R.drawable.ic_category_sea;
        thumbPath = "Sea animal";
        category = "Sea";
    }
}
