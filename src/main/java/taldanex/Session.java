/*
 * Lazily created singleton with which a Connection registers itself; it holds that connection, a
 * connected flag and one log buffer. Incoming image packets are unpacked as a short id followed by
 * bytes and handed to ImageCache, and other packet types are ignored. Losing or failing the
 * connection only clears the flag.
 */
package taldanex;

import java.io.IOException;

/**
 * The game session: listens to the connection to the game server.
 */
public final class Session {

    private static Session instance;

    public boolean connected;
    public Connection connection;
    public LogBuffer log = new LogBuffer("", 0);

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public static Session current() {
        return getInstance();
    }

    public final LogBuffer getActiveLog() {
        return log;
    }

    public final void onPacket(PacketBuffer packet) {
        if (packet.type == Requester.IMAGE) {
            try {
                ImageCache.load(packet.getDataIn().readShort(), Util.readBytes(packet));
            } catch (IOException e) {
            }
        }
    }

    public final void onConnectionLost() {
        connected = false;
    }

    public final void onConnectionFailed() {
        connected = false;
    }
}
