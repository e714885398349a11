/*
 * Holds a bitmap with an x and y offset, both starting at 0.
 */
package app.model;

import android.graphics.Bitmap;

public class PieceBitmap {
    public int offsetX = 0;
    public int offsetY = 0;
    public Bitmap image;
}
