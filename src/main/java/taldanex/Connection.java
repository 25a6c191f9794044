package taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * One connection to the game server: Worker reads from it, QueueWorker sends through it.
 */
public final class Connection {

    // The turn in the key of each direction: receiving, sending
    private static int[] turns = new int[2];
    /**
     * Only the identity of this array is kept; isReady compares references, so an equal copy of
     * the key does not count as installed.
     */
    private static byte[] installedKey;

    public boolean running;
    public DataInputStream input;
    private DataOutputStream output;
    public StreamConnection socket;
    public Session listener;
    public byte[] key;
    public int bytesReceived;
    public int bytesSent;
    public String trafficText = "";
    public long lastReceiveTime;
    private long openTime;
    private QueueWorker sender;

    public final void connect(String host, int port) throws IOException {
        // The streams are opened and running is set before the listener learns of the connection
        // and before either thread starts.
        socket = (StreamConnection) Connector.open("socket://" + host + ":" + port);
        input = socket.openDataInputStream();
        output = socket.openDataOutputStream();
        openTime = System.currentTimeMillis();
        running = true;
        listener = Session.getInstance();
        listener.connection = this;
        listener.connected = true;
        // sender is assigned before any thread starts, so a send made from the reader's callbacks
        // already finds the queue.
        sender = new QueueWorker(this);
        new Thread(new Worker(this)).start();
        new Thread(sender).start();
    }

    /**
     * Before connect, sender is null and this call throws a NullPointerException.
     */
    public final void send(PacketBuffer packet) {
        sender.enqueue(packet);
    }

    public final void close() {
        // running goes false before the streams are closed, and any failure while closing is
        // ignored.
        running = false;
        try {
            input.close();
            output.close();
            socket.close();
        } catch (IOException e) {
        }
    }

    // c holds a session key
    public static boolean hasKey(Connection c) {
        return c.key != null;
    }

    // c holds its key, installed by initCipher
    public static synchronized boolean isReady(Connection c) {
        // Both must be the same array object: a key set on c but never passed to initCipher gives
        // false.
        return c.key != null && c.key == installedKey;
    }

    public static byte decrypt(Connection c, byte b) {
        return cipher(c, b, 0);
    }

    // XOR with the key's bytes in turn; unchanged while there is no key
    private static byte cipher(Connection c, byte b, int direction) {
        if (c.key == null) {
            return b;
        }
        // The turns are static, one per direction and shared by every connection. Each byte moves
        // its direction's turn one place: with a 4-byte key the turns run 0, 1, 2, 3, 0. Every
        // byte therefore has to pass through here in stream order.
        b ^= c.key[turns[direction]];
        turns[direction] = (turns[direction] + 1) % c.key.length;
        return b;
    }

    public static synchronized void initCipher(byte[] key) {
        // Both directions restart at the key's first byte. c.key itself is not set here.
        turns[0] = 0;
        turns[1] = 0;
        installedKey = key;
    }

    // When c was opened
    public static long openedAt(Connection c) {
        return c.openTime;
    }

    // Writes the packet: type, 2-byte length, body
    public static void write(Connection c, PacketBuffer packet) {
        byte[] body = packet.toByteArray();
        // A 3-byte header, then the body; a 300-byte body gives a 303-byte frame.
        byte[] data = new byte[body.length + 3];
        data[0] = packet.type;
        // Big-endian length: 300 becomes 0x01, 0x2C. Bits above 16 are dropped, so the length
        // field only holds bodies up to 65535 bytes.
        data[1] = (byte) (body.length >> 8);
        data[2] = (byte) body.length;
        System.arraycopy(body, 0, data, 3, body.length);
        // The header is ciphered along with the body, so the sending turn moves by body length
        // plus 3.
        for (int i = 0; i < data.length; i++) {
            data[i] = cipher(c, data[i], 1);
        }
        try {
            c.output.write(data);
            c.output.flush();
            // The count includes the header and only grows after a successful write and flush.
            c.bytesSent += data.length;
        } catch (IOException e) {
            // a dropped connection is reported by the Worker
        }
    }
}
