/*
 * Category entry for the Air group: it fills the inherited LevelInfo title, icon, thumbnail label
 * and category, and keeps the MainActivity passed in. Its category string "Air" is the same value
 * ParrotInfoItem sets.
 */
package app.puzzle.ui;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import app.model.LevelInfo;

/**
 * Category entry for air animals.
 */
public class AirCategoryItem extends LevelInfo {
    public final MainActivity activity;

    //init data
    public  AirCategoryItem(MainActivity mainActivity){
        activity = mainActivity;
        title = "Air";
        pictureResId =  R.drawable.ic_category_air;
        thumbPath = "Air animal";
        category = "Air";
    }
}
