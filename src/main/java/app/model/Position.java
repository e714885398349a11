/*
 * Mutable record of x, y and an index; the constructor takes x, y, then index.
 */
package app.model;

public class Position {
    public int index;

    public int x;
    public int y;

    public Position(int x,int y,int index){
        this.x=x;
        this.y=y;
        this.index=index;
    }

}
