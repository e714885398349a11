package app.puzzle.game.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PuzzlePieceView extends AppCompatImageView {
    /**
     * Target margins the piece snaps to when released close enough.
     */
    public int correctLeft, correctTop;
    /**
     * Used to centre the piece in the reserve area.
     */
    public int pieceWidth, pieceHeight;
    public int order; // order in which pieces should be connected
    public boolean draggable = true; // piece can be connected


    public PuzzlePieceView(Context c) {
        super(c, (AttributeSet) null, 0);
    }
}
