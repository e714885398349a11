/*
 * Immutable record of a piece's four sides, using EdgeType for top and bottom and SeamType for
 * left and right.
 */
package app.puzzle;

public class PieceEdges
{
  public final EdgeType top;
  public final SeamType left;
  public final SeamType right;
  public final EdgeType bottom;

  public PieceEdges(EdgeType top, SeamType left, SeamType right, EdgeType bottom){

    this.top = top;
    this.left = left;
    this.right = right;
    this.bottom = bottom;

  }
}
