/*
 * Mutable tile with x, y, a row span and a flipped flag; the constructor sets x and y.
 */
package app.model;

public class Tile {
    public int x, y, rowSpan;

    public boolean flipped;

    public Tile(int x, Class<?> targetType, int y, int rowSpan) {
        this.x = x;
        this.y = y;
    }
}
