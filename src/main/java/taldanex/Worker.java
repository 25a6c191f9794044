/*
 * Runs one connection's receive loop: it reads each frame's type byte, length and payload from
 * connection.input, passing bytes through Connection.decrypt when Connection.hasKey reports a key,
 * and hands the assembled PacketBuffer to connection.listener. A frame of type -27 carries the
 * session key and is consumed here by installKey instead. Each frame also updates the connection's
 * byte counter, traffic text and last-receive time. Any exception ends the loop; if the connection
 * is still running, it is closed and the listener is told whether it was lost or failed.
 */
package taldanex;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class Worker implements Runnable {

    /**
     * Indexed literals: 0 is the long-length marker, 1 the byte mask, 2 to 4 shift widths, 5 zero,
     * 6 the end-of-stream result of read, 10 the key-packet type, 11 the key chaining step.
     */
    private static int constants[] = new int[]{-32, 255, 24, 16, 8, 0, -1, 5, 1024, 102, -27, 1};

    private Connection connection;

    public final void run() {
        try {
            while (connection.running) {
                byte type = connection.input.readByte();
                if (Connection.hasKey(connection)) type = Connection.decrypt(connection, type);

                int length;

                // A leading -32 announces a 4-byte length; otherwise the length takes 2 bytes.
                if (type == constants[0]) {
                    type = connection.input.readByte();
                    if (Connection.hasKey(connection)) type = Connection.decrypt(connection, type);
                    byte first = Connection.decrypt(connection, connection.input.readByte());
                    byte second = Connection.decrypt(connection, connection.input.readByte());
                    byte third = Connection.decrypt(connection, connection.input.readByte());
                    byte fourth = Connection.decrypt(connection, connection.input.readByte());
                    // Big-endian assembly: bytes 00 01 02 03 give 66051.
                    length = (first & constants[1]) << constants[2] | (second & constants[1]) << constants[3] | (third & constants[1]) << constants[4] | fourth & constants[1];
                } else if (Connection.hasKey(connection)) {
                    byte high = connection.input.readByte();
                    byte low = connection.input.readByte();
                    length = (Connection.decrypt(connection, high) & constants[1]) << constants[4] | Connection.decrypt(connection, low) & constants[1];
                } else {
                    // Without a key the length is an unsigned big-endian short, 0 to 65535.
                    length = connection.input.readUnsignedShort();
                }

                // Only the 4-byte form can yield a negative length, when its first byte has the
                // high bit set.
                if (length < constants[5]) throw new IOException();

                // The buffer grows with the bytes that actually arrive.
                byte[] payload = new byte[Math.min(length, 0xFFFF)];
                int received = constants[5];
                int count = constants[5];

                // read returns -1 at end of stream, which stops this loop short and triggers the
                // EOFException below.
                while (count != constants[6] && received < length) {
                    if (received == payload.length)
                        payload = Arrays.copyOf(payload, (int) Math.min(length, payload.length * 2L));
                    if ((count = connection.input.read(payload, received, payload.length - received)) > 0) {
                        received += count;
                        connection.bytesReceived += count + constants[7];
                        int total = connection.bytesReceived + connection.bytesSent;
                        // The total is split by 1024 and the remainder by 102; a total of 2100
                        // gives 2 and 0.
                        connection.trafficText = new StringBuffer().append(total / constants[8]).append(StringDecoder.decode("46")).append(total % constants[8] / constants[9]).append(StringDecoder.decode("2317")).toString();
                    }
                }
                if (received < length) throw new EOFException();
                // The payload is deciphered only once it has fully arrived.
                if (Connection.hasKey(connection))
                    for (int i = constants[5]; i < payload.length; i++) payload[i] = Connection.decrypt(connection, payload[i]);

                connection.lastReceiveTime = System.currentTimeMillis();

                PacketBuffer packet = new PacketBuffer(type, payload);
                if (packet.type == constants[10]) {
                    installKey(packet);
                } else {
                    connection.listener.onPacket(packet);
                }
            }
        } catch (Exception ignored) {
            if (connection.running) {
                if (connection.socket != null) connection.close();
                if (connection.listener != null) {
                    // Failures within 500 ms of opening count as a failed connection; later ones
                    // count as a lost connection.
                    if (System.currentTimeMillis() - Connection.openedAt(connection) > 500L) connection.listener.onConnectionLost();
                    else connection.listener.onConnectionFailed();
                }
            }
        }
    }

    Worker(Connection connection) {
        this.connection = connection;
    }

    // Reads the session key, chains its bytes with XOR and installs it.
    private void installKey(PacketBuffer packet) throws IOException {
        // The first byte gives the key length.
        byte m = packet.getDataIn().readByte();
        connection.key = new byte[m];
        for (int i = constants[5]; i < m; i++)
            connection.key[i] = packet.getDataIn().readByte();
        // Each byte is XORed with its already-chained predecessor, so 1, 2, 4 become 1, 3, 7.
        for (int i = constants[5]; i < (connection.key.length - constants[11]); i++)
            connection.key[i + constants[11]] ^= connection.key[i];
        Connection.initCipher(connection.key);
    }

}
