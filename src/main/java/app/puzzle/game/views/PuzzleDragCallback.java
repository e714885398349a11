package app.puzzle.game.views;

import android.view.View;
import androidx.customview.widget.ViewDragHelper;

import com.evteno.animalpuzzleandsoundfree.views.PuzzleLayout;

/**
 * Restricts a dragged piece to one cell step from its home cell, in the direction the board
 * allows.
 */
public class PuzzleDragCallback extends ViewDragHelper.Callback {

    public final PuzzleLayout puzzleLayout;

    public PuzzleDragCallback(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
    }

    // Only a tile next to the blank is picked up; the blank (child 0) and the other tiles stay.
    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return puzzleLayout.board.directionTo(puzzleLayout.indexOfChild(child)) != -1;
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        int l;
        int r;

        // This relies on child order matching board positions.
        int index = puzzleLayout.indexOfChild(child);

        // Worked example with 4 columns and index 6: column 2, row 1. With width 100, home left is
        // 200, and direction 0 allows 100 to 200.
        int correctIndex = puzzleLayout.board.getTile(index).group;
        // The column for this position
        int column = correctIndex % puzzleLayout.columns;
        int frowl = column * puzzleLayout.pieceWidth;
        int borderLl = frowl - puzzleLayout.pieceWidth;
        int borderRr = frowl + puzzleLayout.pieceWidth;

        // Directions 0 and 2 move horizontally. Any other direction pins the piece to its home
        // column.
        switch (puzzleLayout.board.directionTo(index)) {
            case 0:
                // may move one piece width to the left
                l = borderLl;
                r = frowl;
                return left <= l ? l : left >= r ? r : left;
            case 2:
                // may move one piece width to the right
                l = frowl;
                r = borderRr;
                return left >= r ? r : left <= l ? l : left;
            default:
                return frowl;
        }
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        int t;
        int b;

        int index = puzzleLayout.indexOfChild(child);

        int correctIndex = puzzleLayout.board.getTile(index).group;
        // The row for this position
        int row = correctIndex / puzzleLayout.columns;
        int frowt = row * puzzleLayout.pieceHeight;
        int borderTt = frowt - puzzleLayout.pieceHeight;
        int borderBb = frowt + puzzleLayout.pieceHeight;

        // Directions 1 and 3 move vertically. Any other direction pins the piece to its home row.
        switch (puzzleLayout.board.directionTo(index)) {
            case 1:
                // may move one piece height up
                t = borderTt;
                b = frowt;
                return top <= t ? t : top >= b ? b : top;
            case 3:
                // may move one piece height down
                t = frowt;
                b = borderBb;
                return top >= b ? b : top <= t ? t : top;
            default:
                return frowt;
        }
    }
}
