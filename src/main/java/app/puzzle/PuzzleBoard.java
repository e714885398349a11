/*
 * Grid of the borders between neighbouring pieces, each chosen at random as TAB or SLOT when the
 * board is built by an unseeded Random.
 */
package app.puzzle;

import java.util.Random;

public class PuzzleBoard {

  public final EdgeType[][] horizontalEdges;
  public final SeamType[][] verticalEdges;
  public int columns;
  public int rows;

  public PuzzleBoard(int cols, int rows){
   this.columns =  cols ;
   this.rows = rows;

    // Example: 3 columns by 2 rows gives a 3x1 horizontal array and a 2x2 vertical one; 0 columns
    // or rows makes a negative size and throws.
    horizontalEdges = new EdgeType[cols][rows-1];
    verticalEdges = new SeamType[cols-1][rows];

    Random rand = new Random();

    for (int c = 0; c<cols; ++c)
    {
      for (int r = 0; r<(rows-1); ++r)
      {
        horizontalEdges[c][r] = rand.nextBoolean() ? EdgeType.SLOT : EdgeType.TAB;
      }
    }
    for (int c = 0; c<(cols-1); ++c)
    {
      for (int r = 0; r<rows; ++r)
      {
        verticalEdges[c][r] = rand.nextBoolean() ? SeamType.SLOT : SeamType.TAB;
      }
    }
  }
}
