/*
 * Cuts a picture into draggable puzzle pieces and scatters them. It decodes the image into the
 * activity's imageView, measures where that image is drawn, and crops the picture and a wooden
 * texture to the same area. It then slices a rows by columns grid of PuzzlePieceViews, shaped as
 * jigsaw pieces with outlines scored into the wood when currentPiece is 1. Next it composes the
 * board, wood in the picture's silhouette over a stretched shadow, into woodenView, and stores and
 * shuffles the pieces in act.pieces. Each piece is animated with a PuzzleTileAnimator, and view
 * sizes and the image matrix are read, so it needs a completed layout.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.puzzle.game.views.PuzzlePieceView;
import app.util.BitmapUtils;
import com.evteno.animalpuzzleandsoundfree.R;
import com.evteno.animalpuzzleandsoundfree.activities.PuzzlePartGameActivity;

import java.util.ArrayList;
import java.util.Collections;

public class PuzzleTileBuilder implements Runnable {
    public final PuzzlePartGameActivity activity;
    public final int imageRes;

    public PuzzleTileBuilder(PuzzlePartGameActivity activity, int imageRes) {
        this.activity = activity;
        this.imageRes = imageRes;
    }

    @Override
    public void run() {
        PuzzlePartGameActivity act = this.activity;
        // Decoded through BitmapUtils with a 256 by 192 target. The rest of the method reads this
        // bitmap back from the drawable, so this must come first.
        act.imageView.setImageBitmap(BitmapUtils.decodeSampledBitmap(act.getResources(), this.imageRes, 256, 192));
        // Drops the pieces of any earlier build before the new ones are added.
        act.layout.removeAllViews();
        ImageView imageView = act.imageView;
        Paint paint = new Paint();
        ImageView woodenView = act.woodenImage;
        ArrayList pieceList = new ArrayList(act.pieceCount);
        // The cast holds because the image was just set from a Bitmap, which ImageView wraps in a
        // BitmapDrawable.
        Bitmap sourceBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        // Holds the left offset, top offset, drawn width and drawn height of the image inside
        // imageView; all stay 0 without a drawable.
        int[] bounds = new int[4];
        if (imageView.getDrawable() != null) {
            float[] matrixValues = new float[9];
            imageView.getImageMatrix().getValues(matrixValues);
            float scaleX = matrixValues[Matrix.MSCALE_X];
            float scaleY = matrixValues[Matrix.MSCALE_Y];
            Drawable drawable = imageView.getDrawable();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // Drawn size is intrinsic size times the matrix scale, and the offset centres it. E.g.
            // a 256 by 192 drawable at scale 2.5 draws 640 by 480, and in a 720 by 480 view the
            // offsets are 40 and 0.
            bounds[2] = Math.round(intrinsicWidth * scaleX);
            int scaledHeight = Math.round(intrinsicHeight * scaleY);
            bounds[3] = scaledHeight;
            bounds[0] = (imageView.getWidth() - bounds[2]) / 2;
            bounds[1] = (imageView.getHeight() - scaledHeight) / 2;
        }
        int offsetX = bounds[0];
        int offsetY = bounds[1];
        int fullWidth = bounds[2];
        int fullHeight = bounds[3];
        // Removing twice the offset gives the visible part when the image overflows the view. E.g.
        // a drawn width of 800 in a 720 view gives offset -40 and a 720-wide crop starting at x
        // 40.
        int cropWidth = fullWidth - (Math.abs(offsetX) * 2);
        int cropHeight = fullHeight - (Math.abs(offsetY) * 2);
        Bitmap woodTexture = BitmapFactory.decodeResource(act.getResources(), R.drawable.ic_background_wooden_1);
        // The wood is scaled and cropped exactly like the picture, so both share coordinates and
        // outlines later stroked on the wood line up with the pieces.
        Bitmap woodBitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(woodTexture, fullWidth, fullHeight, true), Math.abs(offsetX), Math.abs(offsetY), cropWidth, cropHeight);
        Bitmap imageBitmap = Bitmap.createBitmap(Bitmap.createScaledBitmap(sourceBitmap, fullWidth, fullHeight, true), Math.abs(offsetX), Math.abs(offsetY), cropWidth, cropHeight);
        // Integer division drops the remainder, so up to columns-1 pixels at the right and rows-1
        // at the bottom belong to no piece.
        int cellWidth = cropWidth / act.columns;
        int cellHeight = cropHeight / act.rows;
        int cellTop = 0;
        for (int row = 0; row < act.rows; row++) {
            int cellLeft = 0;
            for (int col = 0; col < act.columns; col++) {
                int extraX = 0;
                int tabSize = 0;
                int extraY = 0;
                // Jigsaw mode: pieces reach into their left/top neighbours to hold the tabs
                if (act.currentPiece == 1) {
                    // A quarter cell is borrowed on each side that has a neighbour, and tabs are
                    // an eighth of the smaller side. E.g. 180 by 160 cells give extraX 45, extraY
                    // 40 and tabSize 20.
                    extraX = col > 0 ? cellWidth / 4 : 0;
                    extraY = row > 0 ? cellHeight / 4 : 0;
                    tabSize = Math.min(cellWidth, cellHeight) / 8;
                }
                int pieceX = cellLeft - extraX;
                int pieceY = cellTop - extraY;
                // Extras are only positive where the cell start already exceeds them, so pieceX
                // and pieceY are never negative and the clamp to 0 leaves the crop unchanged.
                Bitmap pieceBitmap = Bitmap.createBitmap(imageBitmap, Math.max(pieceX, 0), Math.max(pieceY, 0), extraX + cellWidth, extraY + cellHeight);
                PuzzlePieceView pieceView = new PuzzlePieceView(act.getApplicationContext());
                pieceView.setImageBitmap(pieceBitmap);
                // The solved position is the crop origin shifted by imageView's left and top,
                // which are relative to imageView's parent.
                pieceView.correctLeft = pieceX + imageView.getLeft();
                pieceView.correctTop = imageView.getTop() + pieceY;
                pieceView.pieceWidth = cellWidth + extraX;
                pieceView.pieceHeight = cellHeight + extraY;
                // Outside jigsaw mode this empty bitmap is never shown and the piece keeps its
                // rectangular crop.
                Bitmap maskedBitmap = Bitmap.createBitmap(extraX + cellWidth, extraY + cellHeight, Bitmap.Config.ARGB_8888);
                if (act.currentPiece == 1) {
                    Canvas canvas = new Canvas(maskedBitmap);
                    Path path = new Path();
                    float originX = extraX;
                    float originY = extraY;
                    // The outline starts at the corner of the piece's own cell, past the borrowed
                    // margin, and runs top, right, bottom, left.
                    path.moveTo(originX, originY);
                    if (row == 0) {
                        path.lineTo(pieceBitmap.getWidth(), originY);
                    } else {
                        // An inner edge goes straight for 1% of the side, then curves with control
                        // points at 1/6 and 5/6, then runs straight to the end. Top and left
                        // curves bulge tabSize into the borrowed margin, while right and bottom
                        // curves dent inward by the same amount, matching the neighbour's bulge.
                        path.lineTo(((pieceBitmap.getWidth() - extraX) / 100) + extraX, originY);
                        path.cubicTo(((pieceBitmap.getWidth() - extraX) / 6) + extraX, originY - tabSize, (((pieceBitmap.getWidth() - extraX) / 6) * 5) + extraX, originY - tabSize, (((pieceBitmap.getWidth() - extraX) * 99) / 100) + extraX, originY + 0);
                        path.lineTo(pieceBitmap.getWidth(), originY);
                    }
                    // Edges on the board's border (first row, last column, last row, first column)
                    // stay straight.
                    if (col != act.columns - 1) {
                        path.lineTo(pieceBitmap.getWidth(), ((pieceBitmap.getHeight() - extraY) / 100) + extraY);
                        path.cubicTo(pieceBitmap.getWidth() - tabSize, ((pieceBitmap.getHeight() - extraY) / 6) + extraY, pieceBitmap.getWidth() - tabSize, (((pieceBitmap.getHeight() - extraY) / 6) * 5) + extraY, pieceBitmap.getWidth(), (((pieceBitmap.getHeight() - extraY) * 99) / 100) + extraY);
                    }
                    path.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());
                    if (row != act.rows - 1) {
                        path.lineTo((((pieceBitmap.getWidth() - extraX) * 99) / 100) + extraX, pieceBitmap.getHeight());
                        path.cubicTo((((pieceBitmap.getWidth() - extraX) / 6) * 5) + extraX, pieceBitmap.getHeight() - tabSize, ((pieceBitmap.getWidth() - extraX) / 6) + extraX, pieceBitmap.getHeight() - tabSize, ((pieceBitmap.getWidth() - extraX) / 100) + extraX, pieceBitmap.getHeight() + 0);
                    }
                    path.lineTo(originX, pieceBitmap.getHeight());
                    if (col != 0) {
                        path.lineTo(originX, (((pieceBitmap.getHeight() - extraY) * 99) / 100) + extraY);
                        path.cubicTo(originX - tabSize, (((pieceBitmap.getHeight() - extraY) / 6) * 5) + extraY, originX - tabSize, ((pieceBitmap.getHeight() - extraY) / 6) + extraY, originX, ((pieceBitmap.getHeight() - extraY) / 100) + extraY);
                    }
                    path.close();
                    Paint maskPaint = new Paint();
                    maskPaint.setColor(Color.BLACK);
                    maskPaint.setStyle(Paint.Style.FILL);
                    maskPaint.setAntiAlias(true);
                    canvas.drawPath(path, maskPaint);
                    // SRC_IN keeps picture pixels only where the black path was filled, leaving
                    // the area outside the shape transparent.
                    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(pieceBitmap, 0.0f, 0.0f, maskPaint);
                    // The outline is stroked on the shared wood bitmap at the piece's crop origin,
                    // so the board collects the cut lines of every piece.
                    paint.setColor(1224736768);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(9.9f);
                    Canvas outlineCanvas = new Canvas(woodBitmap);
                    outlineCanvas.translate(pieceX, pieceY);
                    outlineCanvas.drawPath(path, paint);
                    pieceView.setImageBitmap(maskedBitmap);
                }
                pieceList.add(pieceView);
                cellLeft += cellWidth;
            }
            cellTop += cellHeight;
        }
        // The wood is drawn, then DST_IN with the picture keeps wood only where the picture is
        // opaque, giving the board the picture's silhouette.
        Bitmap woodCutout = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cutoutCanvas = new Canvas(woodCutout);
        Paint dstInPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dstInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        cutoutCanvas.drawBitmap(woodBitmap, 0.0f, 0.0f, (Paint) null);
        cutoutCanvas.drawBitmap(imageBitmap, 0.0f, 0.0f, dstInPaint);
        Bitmap shadowBitmap = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas shadowCanvas = new Canvas(shadowBitmap);
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // A solid colour cut to the same silhouette forms the shadow.
        shadowCanvas.drawColor(-587202560);
        shadowCanvas.drawBitmap(imageBitmap, 0.0f, 0.0f, dstInPaint);
        Bitmap boardBitmap = Bitmap.createBitmap(imageBitmap.getWidth(), imageBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas boardCanvas = new Canvas(boardBitmap);
        Paint boardPaint = new Paint();
        boardPaint.setAlpha(255);
        // The shadow is stretched 13.5 px past each side and 9 px past top and bottom, and the
        // unscaled wood over it leaves a dark rim.
        boardCanvas.drawBitmap(shadowBitmap, (Rect) null, new RectF(-13.5f, -9.0f, imageBitmap.getWidth() + 13.5f, imageBitmap.getHeight() + 9), boardPaint);
        boardCanvas.drawBitmap(woodCutout, 0.0f, 0.0f, (Paint) null);
        woodenView.setImageBitmap(boardBitmap);
        woodenView.setAlpha(1.0f);
        // Stored before shuffling, so act.pieces itself is reordered, and order records each
        // piece's place in that shuffled list.
        act.pieces = pieceList;
        // One inner-class listener instance serves every piece.
        PuzzlePartGameActivity.PieceTouchListener touchListener = act.new PieceTouchListener();
        Collections.shuffle(act.pieces);
        // Move the shuffled pieces from their solved spots into a two-column grid
        for (int index = 0; index < act.pieces.size(); index++) {
            PuzzlePieceView piece = act.pieces.get(index);
            piece.draggable = true;
            piece.order = index;
            piece.setOnTouchListener(touchListener);
            act.layout.addView(piece);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) piece.getLayoutParams();
            layoutParams.gravity = 0;
            int left = piece.correctLeft;
            int top = piece.correctTop;
            // Even indexes go to x 0 and odd ones to half the layout width; each pair drops half
            // the layout height. E.g. index 5 in a 1000 by 800 layout targets (500, 800) before
            // the -10 shift.
            int targetX = ((index % 2) * act.layout.getWidth()) / 2;
            int targetY = ((index / 2) * act.layout.getHeight()) / 2;
            // The animator starts from the unshifted left and top, so these shifted margins only
            // hold until its first update.
            layoutParams.leftMargin = left + (-10);
            layoutParams.topMargin = top + (-10);
            layoutParams.width = piece.pieceWidth;
            layoutParams.height = piece.pieceHeight;
            ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(left, targetX + (-10));
            // About half a second with ease-in-out; the animator takes the target y before the
            // start y, matching its constructor.
            valueAnimatorOfFloat.setDuration(499L);
            valueAnimatorOfFloat.addUpdateListener(new PuzzleTileAnimator(act, layoutParams, left, targetX + (-10), targetY + (-10), top, piece));
            valueAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimatorOfFloat.start();
        }
    }
}
