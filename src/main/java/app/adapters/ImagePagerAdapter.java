package app.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

import java.util.ArrayList;

import app.model.LevelInfo;

public class ImagePagerAdapter extends b.q.a.a_2 {
    public ArrayList<LevelInfo> items;
    public Context context;
    public PagerClickListener listener;
    public float scale = 1.0F;
    /**
     * Copied from MainActivity.lowMemoryDevice when the adapter is built; later changes to that
     * flag are not seen.
     */
    public boolean showLabels = MainActivity.lowMemoryDevice;
    public int pageCount = 1;

    public ImagePagerAdapter(Context context, ArrayList<LevelInfo> areas, float scale) {
        this.context = context;
        items = areas;

        // pageCount stays 1 for a null or empty list, so it is never zero.
        if (areas != null && areas.size() > 0) {
            pageCount = areas.size();
        }

        this.scale = scale;
    }

    public class ImageHolder {
        public ImageView image;
    }
    public class TextHolder {
        public TextView label;
    }
    public class ImageTextHolder {
        public ImageView image;
        public TextView label;
    }
    public interface PagerClickListener {}
}
