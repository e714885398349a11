/*
 * Bundles an activity, a bitmap, a PieceDrawer and a PuzzleBoard; the last three start null.
 */
package app.puzzle;

import android.app.Activity;
import android.graphics.Bitmap;

public class PieceData{

  public Activity activity;
  public Bitmap bitmap = null;
  public PieceDrawer renderer = null;
  public PuzzleBoard board = null;

}
