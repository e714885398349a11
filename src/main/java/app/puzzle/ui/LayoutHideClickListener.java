package app.puzzle.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.evteno.animalpuzzleandsoundfree.activities.MainActivity;

/**
 * Click listener that hides the given layout.
 */
public class LayoutHideClickListener implements OnClickListener {
    /**
     * The Parent Activity.
     */
    public final MainActivity activity;

    /**
     * The group layout.
     */
    public final LinearLayout layout;

    /**
     * Instantiates a new layout hide listener.
     *
     * @param activity      the activity
     * @param layout        the linear layout
     */
    public LayoutHideClickListener(MainActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // GONE also frees the layout's space; a click when it is already gone changes nothing, and
        // this listener never shows it again.
        if (layout.getVisibility() != View.GONE)
            layout.setVisibility(View.GONE);
    }
}
