package com.evteno.animalpuzzleandsoundfree.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.model.Cell;
import app.puzzle.game.views.PuzzleDragCallback;
import app.puzzle.game.views.PuzzleLayoutPreDrawListener;
import app.solver.SlidingPuzzle;
import app.util.BitmapUtils;

/**
 * Sliding puzzle board. Child i shows tile i of board, so child 0 is the blank, drawn with the
 * logo. A tile next to the blank can be dragged one cell into it; released past half a cell it
 * takes the blank's place, otherwise it slides back.
 */
public class PuzzleLayout extends ViewGroup {
    public SlidingPuzzle board;
    /**
     * Measured size, captured by PuzzleLayoutPreDrawListener on the first pre-draw.
     */
    public int layoutWidth, layoutHeight;
    /**
     * gridSize and imageResId are written by the activity every round; setupPieces copies them
     * into columns and puzzleSource, which the board is built from.
     */
    public int gridSize, columns;
    public int imageResId, puzzleSource, logoResId;
    public int pieceWidth, pieceHeight;
    /**
     * Helper mode (level 0) starts from a board shuffled with fewer moves.
     */
    public boolean helperMode;
    public boolean finished;
    public PuzzleListener listener;
    public ViewDragHelper dragHelper;

    /**
     * Told when the tiles are back in order.
     */
    public interface PuzzleListener {
        void onComplete();
    }

    public PuzzleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new PuzzleDragCallback(this));
        getViewTreeObserver().addOnPreDrawListener(new PuzzleLayoutPreDrawListener(this));
    }

    public void setOnCompleteCallback(PuzzleListener listener) {
        this.listener = listener;
    }

    public void setupPieces(boolean helper) {
        helperMode = helper;
        columns = gridSize;
        puzzleSource = imageResId;
        buildPuzzle(puzzleSource);
    }

    /**
     * Shuffles a new board by random moves of the blank, so it is always solvable, and cuts the
     * picture into one child per tile.
     */
    public void buildPuzzle(int source) {
        removeAllViews();
        pieceWidth = layoutWidth / columns;
        pieceHeight = layoutHeight / columns;

        board = new SlidingPuzzle();
        board.size = columns;
        for (int i = 0, l = columns * columns; i < l; i++)
            board.tiles.add(new Cell(i, i % columns, i / columns));
        // Moves go on past the count until the board is out of order.
        int moves = columns * columns * (helperMode ? 2 : 10);
        boolean solved = true;
        for (int m = 0; m < moves || solved; m++)
            solved = board.moveAndCheck(board.randomNeighbor());

        Bitmap picture = BitmapUtils.decodeSampledBitmap(getResources(), source, layoutWidth, layoutHeight);
        picture = Bitmap.createScaledBitmap(picture, pieceWidth * columns, pieceHeight * columns, true);
        for (int i = 0, l = columns * columns; i < l; i++) {
            ImageView tile = new ImageView(getContext());
            if (i == 0) {
                tile.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tile.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), logoResId, pieceWidth, pieceHeight));
            } else {
                tile.setScaleType(ImageView.ScaleType.FIT_XY);
                tile.setImageBitmap(Bitmap.createBitmap(picture, (i % columns) * pieceWidth,
                        (i / columns) * pieceHeight, pieceWidth, pieceHeight));
            }
            addView(tile, new LayoutParams(pieceWidth, pieceHeight));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutTiles();
    }

    /**
     * Puts every child at the cell its tile occupies.
     */
    public void layoutTiles() {
        for (int i = 0; i < getChildCount() && board != null && i < board.tiles.size(); i++)
            layoutTile(i);
    }

    public void layoutTile(int index) {
        Cell cell = board.tiles.get(index);
        getChildAt(index).layout(cell.x * pieceWidth, cell.y * pieceHeight,
                (cell.x + 1) * pieceWidth, (cell.y + 1) * pieceHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (finished || board == null)
            return false;
        int action = event.getActionMasked();
        // A new touch ends a slide still running, with every tile put at its cell.
        if (action == MotionEvent.ACTION_DOWN && dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING) {
            dragHelper.abort();
            layoutTiles();
        }
        View dragged = dragHelper.getCapturedView();
        dragHelper.processTouchEvent(event);
        if (dragged != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL))
            releaseTile(dragged);
        return true;
    }

    /**
     * Moves the tile into the blank when it was dragged past half a cell toward it, else back to
     * its cell, and reports completion once the tiles are in order.
     */
    public void releaseTile(View tile) {
        int index = indexOfChild(tile);
        Cell cell = board.tiles.get(index);
        int homeLeft = cell.x * pieceWidth;
        int homeTop = cell.y * pieceHeight;
        int direction = board.directionTo(index);
        boolean moved = (direction == 0 || direction == 2)
                ? Math.abs(tile.getLeft() - homeLeft) * 2 > pieceWidth
                : direction != -1 && Math.abs(tile.getTop() - homeTop) * 2 > pieceHeight;
        boolean solved = false;
        if (moved) {
            solved = board.moveAndCheck(index);
            // The blank takes the cell the tile leaves.
            layoutTile(0);
        }
        if (dragHelper.smoothSlideViewTo(tile, cell.x * pieceWidth, cell.y * pieceHeight))
            ViewCompat.postInvalidateOnAnimation(this);
        if (solved) {
            finished = true;
            if (listener != null)
                listener.onComplete();
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true))
            ViewCompat.postInvalidateOnAnimation(this);
    }
}
