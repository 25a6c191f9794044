/*
 * Holds a point as three short coordinates plus a byte seed read from a private shared counter at
 * construction.
 */
package taldanex;

public final class Coord {
    public byte seed;
    public short x;
    public short y;
    public short z;
    public byte tag;
    private static int[] counter;

    public Coord(int x, int y, int z) {
        this.seed = (byte) Coord.counter[0];
        // Casting to short keeps only the low 16 bits, so 70000 becomes 4464.
        this.z = (short) z;
        this.x = (short) x;
        this.y = (short) y;
    }

    static {
        Coord.counter = new int[1];
        Coord.counter[0] = 0;
    }
}
