package taldanex;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class Worker implements Runnable {

    private static int constants[] = new int[]{-32, 255, 24, 16, 8, 0, -1, 5, 1024, 102, -27, 1};

    private Connection connection;

    public final void run() {
        try {
            while (connection.running) {
                byte address = connection.input.readByte();
                if (Connection.isMarker(connection)) address = Connection.decrypt(connection, address);

                int length;

                // A leading -32 announces a 4-byte length; otherwise the length takes 2 bytes.
                if (address == constants[0]) {
                    address = connection.input.readByte();
                    if (Connection.isMarker(connection)) address = Connection.decrypt(connection, address);
                    byte type = Connection.decrypt(connection, connection.input.readByte());
                    byte info = Connection.decrypt(connection, connection.input.readByte());
                    byte n = Connection.decrypt(connection, connection.input.readByte());
                    byte name = Connection.decrypt(connection, connection.input.readByte());
                    length = (type & constants[1]) << constants[2] | (info & constants[1]) << constants[3] | (n & constants[1]) << constants[4] | name & constants[1];
                } else if (Connection.isMarker(connection)) {
                    byte next = connection.input.readByte();
                    byte n = connection.input.readByte();
                    length = (Connection.decrypt(connection, next) & constants[1]) << constants[4] | Connection.decrypt(connection, n) & constants[1];
                } else {
                    length = connection.input.readUnsignedShort();
                }

                if (length < constants[5]) throw new IOException();

                // The buffer grows with the bytes that actually arrive.
                byte[] payload = new byte[Math.min(length, 0xFFFF)];
                int manyBytes = constants[5];
                int manyOff = constants[5];

                while (manyOff != constants[6] && manyBytes < length) {
                    if (manyBytes == payload.length)
                        payload = Arrays.copyOf(payload, (int) Math.min((long) length, payload.length * 2L));
                    if ((manyOff = connection.input.read(payload, manyBytes, payload.length - manyBytes)) > 0) {
                        manyBytes += manyOff;
                        connection.bytesReceived += manyOff + constants[7];
                        int total = connection.bytesReceived + connection.bytesSent;
                        connection.trafficText = new StringBuffer().append(total / constants[8]).append(StringDecoder.decode("46")).append(total % constants[8] / constants[9]).append(StringDecoder.decode("2317")).toString();
                    }
                }
                if (manyBytes < length) throw new EOFException();
                if (Connection.isMarker(connection))
                    for (int i = constants[5]; i < payload.length; i++) payload[i] = Connection.decrypt(connection, payload[i]);

                connection.lastReceiveTime = System.currentTimeMillis();

                PacketBuffer packet = new PacketBuffer(address, payload);
                if (packet.type == constants[10]) {
                    decode(packet);
                } else {
                    connection.listener.onPacket(packet);
                }
            }
        } catch (Exception ignored) {
            if (connection.running) {
                if (connection.socket != null) connection.close();
                if (connection.listener != null) {
                    if (System.currentTimeMillis() - Connection.lastActivity(connection) > 500L) connection.listener.onConnectionLost();
                    else connection.listener.onConnectionFailed();
                }
            }
        }
    }

    Worker(Connection connection) {
        this.connection = connection;
    }

    // Reads the session key, chains its bytes with XOR and installs it.
    private void decode(PacketBuffer packet) throws IOException {
        byte m = packet.getDataIn().readByte();
        connection.key = new byte[m];
        for (int i = constants[5]; i < m; i++)
            connection.key[i] = packet.getDataIn().readByte();
        for (int i = constants[5]; i < (connection.key.length - constants[11]); i++)
            connection.key[i + constants[11]] ^= connection.key[i];
        Connection.initCipher(connection.key);
    }

}
