package taldanex;

/**
 * Counts received packets and remembers the last type; the data itself is ignored.
 */
public final class PacketMonitor {

    public static int count;
    public static byte lastType;

    public static synchronized void onReceive(byte type, byte[] data) {
        count++;
        lastType = type;
    }
}
