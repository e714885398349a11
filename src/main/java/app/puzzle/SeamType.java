/*
 * Kind of a left or right side; PuzzleBoard assigns only TAB or SLOT.
 */
package app.puzzle;

public enum SeamType
{
  NONE,
  TAB,
  SLOT
}
