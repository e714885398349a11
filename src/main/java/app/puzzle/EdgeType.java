/*
 * Kind of a top or bottom side; PuzzleBoard assigns only TAB or SLOT.
 */
package app.puzzle;

public enum EdgeType
{
  NONE,
  TAB,
  SLOT
}
