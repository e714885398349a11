/*
 * Holds an origin point and a closed flag; the constructor takes the point and any number of
 * boolean flags.
 */
package app.model;

import android.graphics.Point;

public class Anchor {
    public Point origin;
    public boolean closed;


    public Anchor(Point origin, boolean... closed) {
        this.origin = origin;

        // The flags are read but not stored
        if (closed.length > 0) {
            boolean first = closed[0];
        }
        if (closed.length > 1) {
            boolean second = closed[1];
        }
    }
}
