/*
 * Stretches every scroll's duration by durationScale; the default of 1.0 keeps the requested
 * duration.
 */
package app.puzzle.game.views;

import android.content.Context;
import android.widget.Scroller;

public class SlowScroller extends Scroller {
    public double durationScale;

    public SlowScroller(Context context) {
        super(context);
        durationScale = 1.0d;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A scale of 3.0 turns a 250 ms scroll into 750 ms; the product is truncated to an int.
        super.startScroll(startX, startY, dx, dy, (int) (durationScale * ((double) duration)));
    }
}
