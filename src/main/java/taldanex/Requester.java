/*
 * Lazily created singleton that asks the server for an image or a resource by writing the id as a
 * two-byte short into a packet of type 20 or 21.
 */
package taldanex;

import java.io.IOException;

public final class Requester {

    // Packet types of the image and resource requests; the server answers an image in the same type
    public static final byte IMAGE = 20;
    public static final byte RESOURCE = 21;

    private static Requester instance;

    public static Requester getInstance() {
        if (instance == null) {
            instance = new Requester();
        }
        return instance;
    }

    public final void requestImage(short id) {
        request(IMAGE, id);
    }

    public final void requestResource(short id) {
        request(RESOURCE, id);
    }

    private void request(byte type, short id) {
        PacketBuffer packet = new PacketBuffer(type);
        try {
            packet.getDataOut().writeShort(id);
        } catch (IOException e) {
        }
        // Without a connection the request is dropped rather than queued for later.
        Connection connection = Session.getInstance().connection;
        if (connection != null) {
            connection.send(packet);
        }
    }
}
