/*
 * Holds a mutable integer point; the two-argument constructor leaves z at its default of zero.
 */
package taldanex;

public final class Point3
{
    public Point3(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public Point3(int x, int y) {
        this.x = x;
        this.y = y;
    }
    
    public int x;
    public int y;
    public int z;
}
