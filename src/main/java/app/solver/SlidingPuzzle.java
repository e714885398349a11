package app.solver;

import android.util.Log;

import app.model.Cell;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Each list index identifies one tile, and index 0 is the blank. group is the slot a tile now
 * occupies. The list must hold size * size tiles.
 */
public class SlidingPuzzle {

    public List<Cell> tiles = new ArrayList<>();

    public int size;





    /**
     * Swaps the tile at the given index with the blank tile at index 0.
     *
     * @param to Index of the tile to move.
     * @return True if the puzzle is solved afterwards.
     */
    public boolean moveAndCheck(int to) {
        // A negative index, such as -1 from indexOfTile, changes nothing and reports unsolved.
        if (to < 0)
            return false;
        int tileGroup, tileY, tileX;
        int blankGroup, blankY, blankX;
        // move tile to 0 position (blank position)
        tileGroup = tiles.get(to).group;
        tileY = tiles.get(to).y;
        tileX = tiles.get(to).x;
        blankGroup = tiles.get(0).group;
        blankY = tiles.get(0).y;
        blankX = tiles.get(0).x;
        // Coordinates are swapped along with the slot, so x and y always match group.
        tiles.get(to).group = blankGroup;
        tiles.get(to).y = blankY;
        tiles.get(to).x = blankX;
        tiles.get(0).group = tileGroup;
        tiles.get(0).y = tileY;
        tiles.get(0).x = tileX;

        // check if complete
        for (int i = 0, l = size * size; i < l; i++)
            if (tiles.get(i).group != i)
                return false;
        return true;
    }

    /**
     * @return Random neighbour from 0 tile.
     */
    public int randomNeighbor() {
        int blank = tiles.get(0).group;
        int col = blank % size;
        int row = blank / size;
        // A blocked direction falls through to the next case. Only after down is also blocked does
        // it retry with a fresh draw.
        int dir = new Random(System.nanoTime()).nextInt(4);
        Log.d("a", "direction " + dir);
        switch (dir) {
            case 0: // left
                if (col != 0)
                    return indexOfTile(blank - 1);
            case 1: // up
                if (row != 0)
                    return indexOfTile(blank - size);
            case 2: // right
                if (col != size - 1)
                    return indexOfTile(blank + 1);
            case 3: // down
                if (row != size - 1)
                    return indexOfTile(blank + size);
            default:
                return randomNeighbor();
        }
    }

    /**
     * This is a linear search; it returns -1 if no tile is in that slot.
     */
    public final int indexOfTile(int tileGroup) {
        for (int i = 0, l = size * size; i < l; i++)
            if (tiles.get(i).group == tileGroup)
                return i;
        return -1;
    }

    /**
     * A position of 0 or below returns tile 1, so the blank is never handed out.
     */
    public Cell getTile(int tilePos) {
        if (tilePos > 0)
            return tiles.get(tilePos);
        else
            return tiles.get(1);
    }

    /**
     * @param tilePos Position of tile.
     * @return Direction from this tile to the blank tile, or -1 if they are not adjacent.
     */
    public int directionTo(int tilePos) {
        if (tilePos < 0)
            return -1;
        int tileGroup = tiles.get(tilePos).group;
        int col = tileGroup % size;
        int row = tileGroup / size;
        int blank = tiles.get(0).group;
        // The column and row checks stop wrap-around, e.g. with size 3, slot 2 is not left of slot
        // 3.
        if (col != 0 && blank == tileGroup - 1)
            return 0; // left
        if (col != size - 1 && blank == tileGroup + 1)
            return 2; // right
        if (row != 0 && blank == tileGroup - size)
            return 1; // up
        if (row != size - 1 && blank == tileGroup + size)
            return 3; // down
        return -1;
    }
}
