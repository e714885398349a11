/*
 * Builds the jigsaw for one drawable and lays out its pieces. The image is decoded into the
 * preview view. The part the preview actually displays is measured through its image matrix, and a
 * scaled copy is cropped to that part and cut into a rows by columns grid. Each cell becomes a
 * PuzzlePieceView masked by a path with knobs on its inner edges, and the same outlines are
 * stroked onto a blank board bitmap. The pieces are then stored on the activity, shuffled, given
 * one shared touch listener and placed in the piece container.
 */
package app.puzzle.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evteno.animalpuzzleandsoundfree.activities.JigsawPuzzleGameActivity;

import app.pager.transform.PieceTouchListener;
import app.puzzle.game.views.PuzzlePieceView;
import app.util.BubbleHelper;
import app.util.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Works entirely on the activity's views and fields (stopped, columns, rows, pieceStyle,
 * pieceCount), so those must be set before run is called, and run must execute on the UI thread.
 */
public class JigsawPieceBuilder implements Runnable {
    public final JigsawPuzzleGameActivity activity;
    public final int imageResId;

    public JigsawPieceBuilder(JigsawPuzzleGameActivity activity, int imageResId) {
        this.activity = activity;
        this.imageResId = imageResId;
    }

    @Override
    public void run() {
        // Once the activity is flagged stopped, no view is touched and no pieces are built.
        if (activity.stopped) return;

        // This must come first, because the bitmap that gets cut is read back from previewImage's
        // drawable below.
        activity.previewImage.setImageBitmap(
                BitmapUtils.decodeSampledBitmap(
                        activity.getResources(),
                        imageResId,
                        256,
                        256
                )
        );

        float insetRatio;
        float chamferRatio;

        ImageView imageView = activity.boardImage;
        final ImageView target = activity.previewImage;
        // Sized for pieceCount; one piece is added for every grid cell, so rows times columns
        // pieces are added in all.
        ArrayList<PuzzlePieceView> pieceTargets = new ArrayList<>(activity.pieceCount);
        // Shared by every piece for the outline strokes; its colour is set again before each use.
        Paint paint = new Paint();

        Path piecePath;
        PuzzlePieceView piece;
        Bitmap piecePuzzle;
        Canvas puzzleCanvas;

        Bitmap bitmap = ((BitmapDrawable) target.getDrawable()).getBitmap();

        // 1. Lấy kích thước bitmap và toạ độ điểm ảnh
        float[] rect = new float[4];
        Drawable drawable = target.getDrawable();
        if (drawable != null) {
            float[] values = new float[9];
            target.getImageMatrix().getValues(values);

            float scaleX = values[Matrix.MSCALE_X]; // Tỉ lệ x
            float scaleY = values[Matrix.MSCALE_Y]; // Tỉ lệ Y
            int origW = drawable.getIntrinsicWidth();
            int origH = drawable.getIntrinsicHeight();

            // Tính toán kích thước hình ảnh được hiển thị
            int actW = Math.round(origW * scaleX);
            int actH = Math.round(origH * scaleY);
            rect[2] = actW;
            rect[3] = actH;

            // Lấy toạ độ của góc trên bên trái của ảnh
            int imgViewW = target.getWidth();
            int imgViewH = target.getHeight();
            // This assumes the image is centred in the view. In an 800-wide view, a 640-wide image
            // gives left 80, and a 1000-wide image gives left -100.
            float top = (imgViewH - actH) / 2f;
            float left = (imgViewW - actW) / 2f;
            rect[0] = left;
            rect[1] = top;
        }

        // 2. Trích xuất phần ảnh chính xác (loại bỏ phần trong suốt nếu có)
        float bitmapWidth = rect[2] - (Math.abs(rect[0]) * 2);
        float bitmapHeight = rect[3] - (Math.abs(rect[1]) * 2);
        int actualWidth = (int) bitmapWidth;
        int actualHeight = (int) bitmapHeight;
        // A transparent board bitmap of the cropped size. Only piece outlines are drawn onto it,
        // and it later becomes the board image.
        Bitmap singleBaseBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);

        int offsetX = (int) Math.abs(rect[0]);
        int offsetY = (int) Math.abs(rect[1]);
        int w = (int) rect[2];
        int h = (int) rect[3];

        // The bitmap is scaled to its displayed size first and then cropped at the offsets, so
        // that piece coordinates match screen pixels over the preview.
        bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        bitmap = Bitmap.createBitmap(
                bitmap,
                offsetX,
                offsetY,
                actualWidth,
                actualHeight
        );

        // 3. Chia nhỏ hình ảnh thành n tấm ghép
        int cols = activity.columns;
        int rows = activity.rows;
        // Cell sizes stay as floats. col and row add them up and are truncated only when each
        // piece is cut, so rounding errors do not build up across the grid.
        float pieceWidth = bitmapWidth / cols; // Chiều rộng của một mảnh ghép
        float pieceHeight = bitmapHeight / rows; // Chiều cao của một mảnh ghép
        float row = 0;
        for (int i = 0; i < rows; i++) {
            float col = 0;
            for (int j = 0; j < cols; j++) {
                // Điều chỉnh kích thước của các mảnh ghép ở cạnh
                float borderLeft;
                float borderTop;
                float knobDepth;
                float knobSize;
                // Style 0 gives knobbed pieces. Each piece that is not in the first column or row
                // reaches half a cell left and up into its neighbour, to make room for knobs. Any
                // other style gives plain rectangles.
                if (activity.pieceStyle == 0) {
                    borderLeft = j > 0 ? pieceWidth / 2 : 0;
                    borderTop = i > 0 ? pieceHeight / 2 : 0;
                    // More than 5 cells gives a divisor of 2, otherwise 3. For a 3x3 grid of
                    // 160-pixel cells, knobSize is 80 and knobDepth is about 26.7.
                    insetRatio = (cols * rows > 5 ? 2 : 3);
                    knobSize = Math.min(pieceWidth / insetRatio, pieceHeight / insetRatio);
                    knobDepth = knobSize / 3f;
                } else {
                    borderLeft = 0;
                    borderTop = 0;
                    knobSize = 0;
                    knobDepth = 0;
                }
                // This is the piece bitmap's top-left corner in cropped-image coordinates. With
                // j=1, col 160 and borderLeft 80, it gives x 80 and width 240.
                float offsetX1 = col - borderLeft;
                float offsetY1 = row - borderTop;
                int pieceX = (int) Math.max(offsetX1, 0);
                int pieceY = (int) Math.max(offsetY1, 0);
                int pieceW = (int) (pieceWidth + borderLeft);
                int pieceH = (int) (pieceHeight + borderTop);

                // Tạo một mảnh ghép
                Bitmap piecePhoto = Bitmap.createBitmap(bitmap, pieceX, pieceY, pieceW, pieceH);

                // Tạo bitmap cho mảnh ghép, bao gồm cả các cạnh
                piece = new PuzzlePieceView(activity.getApplicationContext());
                piece.setImageBitmap(piecePhoto);
                // The solved position in the parent's coordinates: the preview view's left and top
                // plus the piece's offset.
                piece.correctLeft = (int) (target.getLeft() + offsetX1);
                piece.correctTop = (int) (target.getTop() + offsetY1);
                piece.pieceWidth = pieceW;
                piece.pieceHeight = pieceH;

                // A transparent bitmap of the same size that receives the masked piece.
                piecePuzzle = Bitmap.createBitmap(pieceW, pieceH, Bitmap.Config.ARGB_8888);
                puzzleCanvas = new Canvas(piecePuzzle);

                // Tạo path cho mảnh ghép
                piecePath = new Path();
                // insetRatio is reused here as the bezier control offset, a third of knobDepth.
                // chamferRatio is a sixth of the cell's own height, so 240 high with borderTop 80
                // gives about 26.7.
                insetRatio = knobDepth / 3f;
                chamferRatio = (piecePhoto.getHeight() - borderTop) / 6f;
                float borderKnobOffset = knobDepth / 2f;

                // Đi đến điểm bắt đầu của path
                piecePath.moveTo(borderLeft, borderTop);
                float chamferOffset = piecePhoto.getWidth() - borderLeft;

                // Vẽ đỉnh trên
                if (i == 0) { // Nếu mảnh ghép nằm ở phía trên
                    piecePath.lineTo(piecePhoto.getWidth(), borderTop);
                } else {
                    /*
                    Đường cong bezier được sử dụng để tạo ra một hình dạng
                    mượt mà hơn hơn các đường thẳng.
                     */
                    float midBorderWidth = (chamferOffset / 2f) + borderLeft;

                    piecePath.lineTo(midBorderWidth - chamferRatio, borderTop);
                    piecePath.cubicTo(
                            (midBorderWidth - chamferRatio) + insetRatio, borderTop - insetRatio,
                            (midBorderWidth - chamferRatio) + insetRatio, borderTop - insetRatio * 2f,
                            midBorderWidth - chamferRatio, borderTop - knobDepth
                    );
                    piecePath.cubicTo(
                            BubbleHelper.partOf(piecePhoto.getWidth(), borderLeft, 5f, borderLeft), borderTop - knobSize,
                            BubbleHelper.partsOf(piecePhoto.getWidth(), borderLeft, 5f, 4f, borderLeft), borderTop - knobSize,
                            BubbleHelper.partOfPlus(piecePhoto.getWidth(), borderLeft, 2f, borderLeft, chamferRatio), borderTop - knobDepth
                    );
                    piecePath.cubicTo(
                            (midBorderWidth + chamferRatio) - insetRatio, borderTop - insetRatio * 2f,
                            (midBorderWidth + chamferRatio) - insetRatio, borderTop - insetRatio,
                            BubbleHelper.partOfPlus(piecePhoto.getWidth(), borderLeft, 2f, borderLeft, chamferRatio), borderTop + 0
                    );
                    piecePath.lineTo(piecePhoto.getWidth(), borderTop);
                }

                // Vẽ đỉnh bên phải
                if (j != cols - 1) {
                    float oneThirdY = (piecePhoto.getHeight() - borderTop) / 3f;
                    piecePath.lineTo(
                            piecePhoto.getWidth(),
                            oneThirdY + borderTop
                    );
                    piecePath.cubicTo(
                            piecePhoto.getWidth() - insetRatio, BubbleHelper.partOf(piecePhoto.getHeight(), borderTop, 3f, borderTop) + borderKnobOffset,
                            piecePhoto.getWidth() - insetRatio * 2f, BubbleHelper.partOfPlus(piecePhoto.getHeight(), borderTop, 3f, borderTop, borderKnobOffset),
                            piecePhoto.getWidth() - knobDepth, BubbleHelper.partOf(piecePhoto.getHeight(), borderTop, 3f, borderTop)
                    );
                    piecePath.cubicTo(
                            piecePhoto.getWidth() - knobSize, BubbleHelper.partOf(piecePhoto.getHeight(), borderTop, 10f, borderTop),
                            piecePhoto.getWidth() - knobSize, BubbleHelper.partsOf(piecePhoto.getHeight(), borderTop, 10f, 9f, borderTop),
                            piecePhoto.getWidth() - knobDepth, BubbleHelper.partsOf(piecePhoto.getHeight(), borderTop, 3f, 2f, borderTop)
                    );
                    piecePath.cubicTo(
                            piecePhoto.getWidth() - insetRatio * 2f, ((piecePhoto.getHeight() - borderTop) / 3f * 2) + borderTop - borderKnobOffset,
                            piecePhoto.getWidth() - insetRatio, ((piecePhoto.getHeight() - borderTop) / 3f * 2) + borderTop - borderKnobOffset,
                            piecePhoto.getWidth() + 0, BubbleHelper.partsOf(piecePhoto.getHeight(), borderTop, 3f, 2f, borderTop)
                    );
                }

                // Every piece's outline continues to the bottom-right corner, whatever its row or
                // column.
                piecePath.lineTo(piecePhoto.getWidth(), piecePhoto.getHeight());

                // Vẽ đỉnh dưới
                if (i != rows - 1) {
                    piecePath.lineTo(BubbleHelper.partOfPlus(piecePhoto.getWidth(), borderLeft, 2f, borderLeft, chamferRatio), piecePhoto.getHeight());
                    float midBorderWidth = (chamferOffset / 2f) + borderLeft;
                    piecePath.cubicTo(
                            BubbleHelper.partOfPlus(piecePhoto.getWidth(), borderLeft, 2f, borderLeft, chamferRatio) - insetRatio, piecePhoto.getHeight() - insetRatio,
                            midBorderWidth + chamferRatio - insetRatio, piecePhoto.getHeight() - insetRatio * 2,
                            BubbleHelper.partOfPlus(piecePhoto.getWidth(), borderLeft, 2f, borderLeft, chamferRatio), piecePhoto.getHeight() - knobDepth
                    );
                    piecePath.cubicTo(
                            BubbleHelper.partsOf(piecePhoto.getWidth(), borderLeft, 5f, 4f, borderLeft), piecePhoto.getHeight() - knobSize,
                            BubbleHelper.partOf(piecePhoto.getWidth(), borderLeft, 5f, borderLeft), piecePhoto.getHeight() - knobSize,
                            midBorderWidth - chamferRatio, piecePhoto.getHeight() - knobDepth
                    );
                    piecePath.cubicTo(
                            midBorderWidth - chamferRatio + insetRatio, piecePhoto.getHeight() - insetRatio * 2,
                            midBorderWidth - chamferRatio + insetRatio, piecePhoto.getHeight() - insetRatio * 1f,
                            midBorderWidth - chamferRatio, piecePhoto.getHeight() + 0
                    );
                }

                piecePath.lineTo(borderLeft, piecePhoto.getHeight());

                // Vẽ đỉnh bên trái
                if (j != 0) {
                    piecePath.lineTo(
                            borderLeft,
                            (piecePhoto.getHeight() - borderTop) / 3f * 2f + borderTop
                    );
                    piecePath.cubicTo(
                            borderLeft - insetRatio, BubbleHelper.partsOf(piecePhoto.getHeight(), borderTop, 3f, 2f, borderTop) - borderKnobOffset,
                            borderLeft - insetRatio * 2, (piecePhoto.getHeight() - borderTop) / 3f * 2f + borderTop - borderKnobOffset,
                            borderLeft - knobDepth, BubbleHelper.partsOf(piecePhoto.getHeight(), borderTop, 3f, 2f, borderTop)
                    );
                    piecePath.cubicTo(
                            borderLeft - knobSize, BubbleHelper.partsOf(piecePhoto.getHeight(), borderTop, 10f, 9f, borderTop),
                            borderLeft - knobSize, BubbleHelper.partOf(piecePhoto.getHeight(), borderTop, 10f, borderTop),
                            borderLeft - knobDepth, BubbleHelper.partOf(piecePhoto.getHeight(), borderTop, 3f, borderTop)
                    );
                    piecePath.cubicTo(
                            borderLeft - insetRatio * 2, BubbleHelper.partOfPlus(piecePhoto.getHeight(), borderTop, 3f, borderTop, borderKnobOffset),
                            borderLeft - insetRatio, BubbleHelper.partOfPlus(piecePhoto.getHeight(), borderTop, 3f, borderTop, borderKnobOffset),
                            borderLeft + 0, BubbleHelper.partOf(piecePhoto.getHeight(), borderTop, 3f, borderTop)
                    );
                }

                // Closing the path returns to the start point, so the fill below covers the whole
                // outline.
                piecePath.close();

                // Vẽ hình dạng để làm mặt nạ cho mảnh ghép
                Paint maskPaint = new Paint();
                maskPaint.setColor(0xFF000000);
                maskPaint.setStyle(Paint.Style.FILL);
                maskPaint.setAntiAlias(true);
                puzzleCanvas.drawPath(piecePath, maskPaint);

                // Sử dụng hình dạng làm nguồn, chỉ giữ lại phần giao nhau
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

                // Vẽ hình ảnh lên trên mặt nạ
                puzzleCanvas.drawBitmap(piecePhoto, 0, 0, maskPaint);

                // Vẽ một đường viền cho mảnh ghép
                paint.setColor(0x69FFFFFF);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(4.9f);
                puzzleCanvas.drawPath(piecePath, paint);

                // Vẽ đường viền mảnh ghép lên ảnh nền
                puzzleCanvas = new Canvas(singleBaseBitmap);
                paint.setColor(0x49000000);
                puzzleCanvas.translate(offsetX1, offsetY1);
                puzzleCanvas.drawPath(piecePath, paint);
                // This replaces the unmasked photo set earlier with the masked result.
                piece.setImageBitmap(piecePuzzle);
                pieceTargets.add(piece);
                col += pieceWidth;
            }
            row += pieceHeight;
        }
        // The board shows only the outlines; everywhere else stays transparent.
        imageView.setImageBitmap(singleBaseBitmap);
        activity.pieces = pieceTargets;

        // With more than 5 pieces, the preview goes through activity.fadeIn; otherwise it plays
        // previewAnimation.
        if (activity.pieceCount > 5) {
            activity.fadeIn(activity.previewImage, 1f, 0.049f, 3000);
        } else {
            activity.previewImage.startAnimation(activity.previewAnimation);
        }

        // Thêm vào bố cục
        JigsawPuzzleGameActivity activity1 = this.activity;
        // The container is cleared first, so running this again does not leave the previous pieces
        // in it.
        activity1.pieceContainer.removeAllViews();

        final PieceTouchListener onTouchListener = new PieceTouchListener(activity1);

        int numPieces = activity1.pieces.size();

        // Xáo trộn các mảnh
        Collections.shuffle(activity1.pieces);

        for (int i = 0; i < numPieces; i++) {
            piece = activity1.pieces.get(i);
            piece.draggable = true;
            piece.order = i;
            piece.setOnTouchListener(onTouchListener);

            activity1.pieceContainer.addView(piece);

            // Đặt tham số bố trí
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) piece.getLayoutParams();

            // Mặc nhiên mảnh ghép được căn giữa theo chiều dọc
            int marginLeft = (activity1.pieceContainer.getWidth() - piece.pieceWidth);
            int marginTop = (activity1.pieceContainer.getHeight() - piece.pieceHeight) / 2;

            int offset = activity1.boardImage.getWidth();
            // Only the last piece uses the default place, pulled left to centre on container width
            // plus board width. With widths 1000 and 600 and a 200 piece, min(700, 800) gives 700.
            // That piece also fades in.
            if (i >= numPieces - 1) {
                int width = activity1.pieceContainer.getWidth();
                marginLeft = Math.min(
                        (width + offset - piece.pieceWidth) / 2,
                        marginLeft
                );
                activity1.fadeIn(piece, 0.049f, 1f, 3000);
            } else {
                // All other pieces stack at one spot, 150 pixels from the right and 100 from the
                // bottom.
                marginTop = (activity1.pieceContainer.getHeight() - 100);
                marginLeft = (activity1.pieceContainer.getWidth() - 150);
            }

            // Every margin is then shifted 10 pixels up and to the left.
            marginLeft = marginLeft - 10;
            marginTop = marginTop - 10;

            layoutParams.leftMargin = marginLeft;
            layoutParams.topMargin = marginTop;

            piece.setLayoutParams(layoutParams);
        }
    }
}
