package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import app.puzzle.game.views.SlowScroller;

import java.lang.reflect.Field;

/**
 * A ViewPager whose page scrolls take a settable multiple of the usual time. Its SlowScroller is
 * put into ViewPager's private mScroller field.
 */
public class ViewPagerCustomDuration extends ViewPager {
    public SlowScroller scroller;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        setupScroller();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupScroller();
    }

    public final void setupScroller() {
        scroller = new SlowScroller(getContext());
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // The pager keeps its own scroller and the usual durations.
            Log.d(ViewPagerCustomDuration.class.getSimpleName(), "setupScroller: " + e.getMessage());
        }
    }

    /**
     * Multiplies every page-scroll duration by the factor, e.g. 3.0 turns 250 ms into 750.
     */
    public void setScrollDurationFactor(double factor) {
        scroller.durationScale = factor;
    }
}
