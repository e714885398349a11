/*
 * Click listener for one pager page: when the adapter's listener, a PlayActivity, has its
 * slide-show button invisible, it shows that button and the close button again; otherwise the tap
 * does nothing.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;

import com.evteno.animalpuzzleandsoundfree.activities.PlayActivity;

// Click listener for show button
public class ShowButtonClickListener implements View.OnClickListener {
    public final int position;
    public final ImagePagerAdapter adapter;

    public ShowButtonClickListener(ImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            ImageButton button = ((PlayActivity) adapter.listener).slideShowButton;
            // Only INVISIBLE counts as hidden; a GONE or null button leaves both buttons as they
            // are.
            if (button != null && button.getVisibility() == View.INVISIBLE) {
                ((PlayActivity) adapter.listener).slideShowButton.setVisibility(View.VISIBLE);
                if (((PlayActivity) adapter.listener).slideShowButton != null) {
                    ((PlayActivity) adapter.listener).closeButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
