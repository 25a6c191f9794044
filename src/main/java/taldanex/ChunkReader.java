/*
 * Plain holder for a chunk's header, payload, child nodes and blocks, sized and flagged at
 * construction from a static table.
 */
package taldanex;

public final class ChunkReader {

    public Buffer buffer = new Buffer();

    public byte[] header;

    public int offset;

    public Node[] children;

    public byte[] payload;

    public int length;
    public boolean ready;

    private static int[] SIZES;
    public byte[][] blocks;

    static {
        SIZES = new int[2];
        SIZES[0] = 4; // number of block slots
        SIZES[1] = 0x4E & (0x4E ^ -1); // evaluates to 0
    }

    public ChunkReader() {
        new Buffer();
        blocks = new byte[SIZES[0]][];
        // Always false after construction, since SIZES[1] is zero.
        ready = SIZES[1] != 0;
    }
}
