/*
 * Cuts one jigsaw piece for a row and column and puts it into play on JigsawPuzzleGameActivity1.
 * run reads the piece's four edges from the shared PuzzleBoard, crops the rendered image to the
 * cell widened for non-flat edges, and records a PieceSpec in cutPieces. It then adds an ImageView
 * with a drag listener to pieceContainer and a PieceBitmap to the tray list, the tag map and the
 * adapter; every task takes its view id from one static counter.
 */
package app.puzzle.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapters.PuzzlePieceAdapter;
import app.adapters.UpdateItemsRunnable;
import app.model.PieceBitmap;
import app.model.PieceSpec;
import app.puzzle.EdgeType;
import app.puzzle.PieceData;
import app.puzzle.PieceDrawer;
import app.puzzle.PieceEdges;
import app.puzzle.PuzzleBoard;
import app.puzzle.SeamType;

public class TileSpawnTask implements Runnable {
    /**
     * Shared by every task, so each new view takes the next value; it starts at 1.
     */
    public static final AtomicInteger nextId = new AtomicInteger(1);
    public final Activity hostActivity;
    public final JigsawPuzzleGameActivity1 activity;

    public final int row;

    public final int column;

    /**
     * run changes this object's margins in place and then attaches it to the new view.
     */
    public final RelativeLayout.LayoutParams layoutParams;
    @Override
    public void run() {
        PieceData pieceData = this.activity.pieceData;
        int row = this.row;
        int column = this.column;
        PieceDrawer drawer = pieceData.renderer;
        SeamType edgeTab = SeamType.TAB;
        EdgeType seamTab = EdgeType.TAB;
        EdgeType seamNone = EdgeType.NONE;
        SeamType edgeNone = SeamType.NONE;
        PuzzleBoard board = drawer.board;
        // Border pieces take NONE on the outer side; the others read the edge shared with a
        // neighbour from the board's grids, indexed with row and column exactly as written.
        EdgeType top = column == 0 ? seamNone : board.horizontalEdges[row][column - 1];
        SeamType left = row == 0 ? edgeNone : board.verticalEdges[row - 1][column];
        SeamType right = row == board.columns - 1 ? edgeNone : board.verticalEdges[row][column];
        EdgeType bottom = column == board.rows - 1 ? seamNone : board.horizontalEdges[row][column];
        PieceEdges edges = new PieceEdges(top, left, right, bottom);
        Bitmap source = drawer.createPiece(row, column);
        // The cell's top-left corner is row times the piece width across and column times the
        // piece height down; row 2 with 100 px pieces starts at x 200.
        int cellX = drawer.pieceWidth * row;
        int cellY = drawer.pieceHeight * column;
        Point point = new Point(cellX, cellY);
        int width = drawer.pieceWidth;
        int height = drawer.pieceHeight;
        // Non-flat edges reach past the cell, so the crop rectangle grows by a share of the piece size
        SeamType leftEdge = edges.left;
        // Integer division comes first: a 150 px wide piece gives 150 / 100 = 1, so a left tab
        // reaches 30 px out and the other non-flat kind 15 px, while a flat edge adds nothing.
        int rectLeft = leftEdge == edgeNone ? point.x : leftEdge == edgeTab ? point.x - ((width / 100) * 30) : point.x - ((width / 100) * 15);
        EdgeType topEdge = edges.top;
        int rectTop = topEdge == seamNone ? point.y : topEdge == seamTab ? point.y - ((height / 100) * 30) : point.y - ((height / 100) * 15);
        SeamType rightEdge = edges.right;
        // On the right and bottom the shares swap: a tab adds 15 percent and the other non-flat
        // kind 30.
        int rectRight = rightEdge == edgeNone ? point.x + width : rightEdge == edgeTab ? (point.x + width) + ((width / 100) * 15) : (point.x + width) + ((width / 100) * 30);
        EdgeType bottomEdge = edges.bottom;
        int rectBottom = bottomEdge == seamNone ? point.y + height : bottomEdge == seamTab ? (point.y + height) + ((height / 100) * 15) : (point.y + height) + ((height / 100) * 30);
        Rect rect = new Rect(rectLeft, rectTop, rectRight, rectBottom);
        int pieceWidth = drawer.pieceWidth;
        int pieceHeight = drawer.pieceHeight;
        SeamType offsetEdge = edges.left;
        // These offsets equal how far the crop reaches past the cell's left and top, so they place
        // the cell's corner inside the cropped bitmap.
        int offsetX = offsetEdge == edgeNone ? 0 : offsetEdge == edgeTab ? (pieceWidth / 100) * 30 : (pieceWidth / 100) * 15;
        EdgeType offsetSeam = edges.top;
        Pair<Integer, Integer> pair = new Pair<>(Integer.valueOf(offsetX), offsetSeam == seamNone ? 0 : offsetSeam == seamTab ? (pieceHeight / 100) * 30 : (pieceHeight / 100) * 15);
        Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
        // center is the cell's midpoint in the full image and centerOffset the same point inside
        // the crop; with 200 px pieces, row 1 and a left tab of 60, they are x 300 and x 160.
        Point center = new Point((drawer.pieceWidth / 2) + (drawer.pieceWidth * row), (drawer.pieceHeight / 2) + (drawer.pieceHeight * column));
        Point centerOffset = new Point((drawer.pieceWidth / 2) + pair.first.intValue(), (drawer.pieceHeight / 2) + pair.second.intValue());
        PieceSpec pieceBitmap = new PieceSpec(cropped, null, center, centerOffset, edges, rect.width(), rect.height());
        this.activity.cutPieces.add(pieceBitmap);
        int marginLeft = pieceBitmap.topLeft.x - pieceBitmap.bottomRight.x;
        int marginTop = pieceBitmap.topLeft.y - pieceBitmap.bottomRight.y;
        this.layoutParams.setMargins(marginLeft, marginTop, 0, 0);
        ImageView imageView = new ImageView(this.hostActivity);
        // Pick a view id from the shared counter, wrapping within the range used for generated ids
        int generatedId;
        int candidate;
        // The compare-and-set loop retries when another thread changed the counter in between, so
        // tasks running at the same time get distinct ids; after 16777215, the next value handed
        // out is 1.
        do {
            generatedId = nextId.get();
            candidate = generatedId + 1;
            if (candidate > 16777215) {
                candidate = 1;
            }
        } while (!nextId.compareAndSet(generatedId, candidate));
        imageView.setId(generatedId);
        // The tag uses the same "row,column" key as trayPiecesByTag, so a view can be matched to its
        // spec.
        imageView.setTag(this.row + "," + this.column);
        imageView.setImageResource(R.drawable.ic_1);
        imageView.setOnDragListener(this.activity.new PieceDragListener(imageView));
        imageView.setLayoutParams(this.layoutParams);
        this.activity.pieceContainer.addView(imageView);
        PieceBitmap spec = new PieceBitmap();
        spec.offsetX = this.row;
        spec.offsetY = this.column;
        spec.image = pieceBitmap.image;
        this.activity.trayPieces.add(spec);
        this.activity.trayPiecesByTag.put(this.row + "," + this.column, spec);
        PuzzlePieceAdapter adapter = this.activity.pieceAdapter;
        // With no adapter yet, the activity builds one; otherwise the adapter's list becomes a
        // copy of trayPieces, itemCount is resynced and observers are notified, and an
        // UpdateItemsRunnable is posted to the main thread.
        if (adapter == null) {
            this.activity.setupPieceAdapter();
        } else {
            // The copy is taken before the clear, so the source survives even if adapter.pieces
            // and trayPieces are one list.
            List<PieceBitmap> list = new ArrayList<>(this.activity.trayPieces);
            List<PieceBitmap> pieces = adapter.pieces;
            pieces.clear();
            adapter.pieces.addAll(list);
            List<PieceBitmap> updated = adapter.pieces;
            adapter.itemCount = updated.size();
            adapter.notifyDataSetChanged();
            adapter.notifyItemRangeChanged(0, updated.size());
            adapter.notifyDataSetChanged();
            new Handler(Looper.getMainLooper()).post(new UpdateItemsRunnable(adapter, adapter, updated));
        }
        // Counted last, after the piece is in cutPieces, the container and the tray.
        this.activity.pieceCount++;
    }

    public TileSpawnTask(JigsawPuzzleGameActivity1 activity, int row, int column, RelativeLayout.LayoutParams layoutParams, Activity hostActivity) {
        this.activity = activity;
        this.row = row;
        this.column = column;
        this.layoutParams = layoutParams;
        this.hostActivity = hostActivity;
    }
}
