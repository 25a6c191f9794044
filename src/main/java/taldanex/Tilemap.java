/*
 * Mutable holder for map images, raw and gridded bytes, entries, nodes and byte settings.
 */
package taldanex;

import javax.microedition.lcdui.Image;

public final class Tilemap
{
    public int column;
    public String name;
    public Image[] images;
    public byte[] data;
    public byte[][] grid;
    public MapEntry[] entries;
    public byte level;
    public Tilemap()
    {
    }

    /**
     * Runs once at class initialization, before any constructor reads flags.
     */
    static
    {
        flags = new int[1];
        // evaluates to zero
        Tilemap.flags[0] = 61 & ~0x3d;
    }

    /**
     * Copied into each instance at construction, narrowed to a byte.
     */
    public byte state = (byte) flags[0];
    public short size;
    public MapNode nodes[];
    public byte layer;
    public byte mode;
    private static int[] flags;
}
