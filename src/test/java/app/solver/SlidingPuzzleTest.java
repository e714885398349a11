package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.model.Cell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the sliding board: tile 0 is the gap, group is the slot a tile stands in. */
@RunWith(RobolectricTestRunner.class)
public class SlidingPuzzleTest {

    private static SlidingPuzzle solvedBoard(int size) {
        SlidingPuzzle puzzle = new SlidingPuzzle();
        puzzle.size = size;
        for (int i = 0; i < size * size; i++) {
            puzzle.tiles.add(new Cell(i, i % size, i / size));
        }
        return puzzle;
    }

    @Test
    public void aMoveSwapsTileAndGapWithTheirPlacesAndTheSameMoveBackSolves() {
        SlidingPuzzle puzzle = solvedBoard(3);
        assertFalse(puzzle.moveAndCheck(3));
        assertEquals(0, puzzle.tiles.get(3).group);
        assertEquals(0, puzzle.tiles.get(3).y);
        assertEquals(3, puzzle.tiles.get(0).group);
        assertEquals(1, puzzle.tiles.get(0).y);
        assertTrue(puzzle.moveAndCheck(3));

        // A slot no tile stands in gives -1, and a move of -1 changes nothing.
        assertEquals(-1, puzzle.indexOfTile(9));
        assertFalse(puzzle.moveAndCheck(puzzle.indexOfTile(9)));
        assertEquals(0, puzzle.tiles.get(0).group);
    }

    @Test
    public void onlyATileBesideTheGapHasADirectionAndNoneAcrossTheRowEnd() {
        SlidingPuzzle puzzle = solvedBoard(3);
        assertEquals(0, puzzle.directionTo(1));
        assertEquals(1, puzzle.directionTo(3));
        assertEquals(-1, puzzle.directionTo(4));
        assertEquals(-1, puzzle.directionTo(-1));

        puzzle.moveAndCheck(3);
        // The gap is in slot 3 now, at the start of the second row: slot 2 ends the first row.
        assertEquals(-1, puzzle.directionTo(2));
        assertEquals(0, puzzle.directionTo(4));
        assertEquals(3, puzzle.directionTo(3));
    }

    @Test
    public void aRandomNeighbourIsAlwaysATileBesideTheGap() {
        SlidingPuzzle puzzle = solvedBoard(3);
        for (int i = 0; i < 200; i++) {
            int tile = puzzle.randomNeighbor();
            assertNotEquals(0, tile);
            assertNotEquals(-1, puzzle.directionTo(tile));
            puzzle.moveAndCheck(tile);
        }
    }
}
