/*
 * Runnable that puts a piece's bitmap into an ImageView, reading piece.bitmap when it runs rather
 * than when it is built.
 */
package app.puzzle;

import android.widget.ImageView;

public class PieceImageUpdater implements Runnable{

  public final PieceData      piece;
  public final ImageView view;

  public PieceImageUpdater(PieceData piece, ImageView view)
  {
    this.piece = piece;
    this.view = view;
  }

  @Override
  public void run()
  {
    view.setImageBitmap(piece.bitmap);
  }
}
