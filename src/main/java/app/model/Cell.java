/*
 * Mutable grid cell with x, y and a group number; the constructor takes group first.
 */
package app.model;

public class Cell {

    public int x;
    public int y;
    public int group;

    public Cell(int group, int x, int y) {
        this.group = group;
        this.x = x;
        this.y = y;
    }
}
