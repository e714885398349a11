/*
 * Plain holder for a target class and three integer dimensions, with no logic.
 */
package app.model;

public class Bounds {

    public Class<?> targetType;

    public int width;
    public int height;
    public int depth;
}
