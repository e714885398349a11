/*
 * Cuts puzzle pieces out of a source picture by masking it with a drawable outline. The
 * constructor divides the source size by the board's column and row counts to get the piece size.
 * createPiece first draws the whole source bitmap, then the mask from createMask with DST_IN
 * blending, so only pixels under the mask's opaque areas remain. Each call decodes the mask again
 * and allocates new bitmaps.
 */
package app.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.evteno.animalpuzzleandsoundfree.R;

public class PieceDrawer {

  /**
   * Width of each piece
   */
  public int pieceWidth;
  /**
   * Height of each piece
   */
  public int pieceHeight;

  public PuzzleBoard board = null;

  public Bitmap bitmap = null;

  public Paint paint = null;
  public Context context;
  /**
   * The board needs non-zero columns and rows, or the divisions below throw ArithmeticException.
   * Example: a 1000x600 bitmap on a 3x2 board gives 333x300 pieces, and integer division drops the
   * leftover pixel.
   */
  public PieceDrawer(Bitmap bitmap, PuzzleBoard board, Context context){

      this.context=context;
      this.bitmap = bitmap;
      this.board = board;

      pieceWidth = bitmap.getWidth() / board.columns;
      pieceHeight = bitmap.getHeight() / board.rows;

      // This red 2 px stroke paint stays in the field; createPiece draws with its own local paint
      // instead.
      paint = new Paint();
      paint.setColor(Color.RED);
      paint.setStrokeWidth(2);
      paint.setStyle(Paint.Style.STROKE);
  }


    /**
     * Create a shaped piece from the source bitmap
     */
    public Bitmap createPiece(int col, int row){

        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        Bitmap piece = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);

        Canvas pieceCanvas = new Canvas(piece);

        Point edgeOffset = new Point(col * pieceWidth, row * pieceHeight);

        int pieceInsetX = col == board.columns-1 ? piece.getWidth() : 0;
        int pieceInsetY = row == board.rows-1 ? piece.getHeight() : 0;

        Bitmap mask = createMask(bWidth, bHeight);

        // The output has the mask's size, which createMask makes equal to the source size.
        Bitmap out = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        // DST_IN keeps the destination, which is the picture drawn first, and multiplies its alpha
        // by the mask's alpha, so the picture must be drawn before the mask.
        paint.setXfermode( new PorterDuffXfermode( PorterDuff.Mode.DST_IN ) );
        canvas.drawBitmap( bitmap, 0, 0, null );
        canvas.drawBitmap( mask, 0, 0, paint );
        paint.setXfermode( null );

        return  out;
  }


    public final Bitmap createMask(int bWidth, int bHeight) {

        Bitmap mask = BitmapFactory.decodeResource(context.getResources(), R.drawable.borde01);

        Bitmap out = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(out);

        Paint paintm = null;
        // The target rect ends at bWidth - 1 and bHeight - 1. For 400x300 the mask covers 399x299,
        // so the last pixel column and row stay transparent. A null paint draws with default
        // settings.
        canvas.drawBitmap(mask, null, new RectF(0, 0, bWidth - 1, bHeight - 1), paintm);

        return out;
    }


}
