/*
 * Image view that carries numbers for padding, grid columns and rows, stroke width and corner
 * radius. Its only constructor passes no attributes and a default style of 0.
 */
package app.model;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class ProgressPanel extends AppCompatImageView {

    public boolean enabled = true;
    public int padding;
    public int columns;
    public int rows;
    public int strokeWidth;
    public int cornerRadius;

    public ProgressPanel(Context context) {
        super(context, null, 0);
    }
}
