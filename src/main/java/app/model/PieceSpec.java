/*
 * Keeps a piece image together with two corner points, top-left and bottom-right, set by the
 * constructor.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.Point;

import app.puzzle.PieceEdges;

public class PieceSpec
{

  public Bitmap image;

  public Point topLeft;
  public Point bottomRight;


  public PieceSpec(Bitmap image, String id, Point topLeft, Point bottomRight, PieceEdges neighbors, int col, int row)
  {

    this.image = image;

    this.topLeft = topLeft;
    this.bottomRight = bottomRight;
  }
}
