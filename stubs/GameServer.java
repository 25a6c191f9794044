/*
 * Stand-in for the game's server, which cannot be had here. Not the real server: a plain program
 * that takes one client on a port of this machine, sends it a fresh session key, then reads its
 * requests and answers an image request with the bytes of the image file of that id in the folder
 * it is given (an empty image when there is none).
 *
 * Run: java stubs/GameServer.java PORT IMAGE_FOLDER
 *
 * The wire form is the client's (taldanex.Worker, taldanex.Connection): a packet is its type, a
 * 2-byte length and its body; a body over 65535 bytes goes as -32, type, 4-byte length, body. The
 * key goes first, as type -27 with a length byte and the key bytes; from then on every byte either
 * way is XORed with the key's bytes in turn (the key chained: each byte XORed with the one before),
 * each direction keeping its own turn.
 */

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.SecureRandom;

public class GameServer {

    static final byte KEY = -27, LONG_FORM = -32, IMAGE = 20, RESOURCE = 21;

    private final byte[] key = new byte[8];
    private int receiveTurn, sendTurn;
    private boolean keySent;
    private DataInputStream in;
    private DataOutputStream out;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        File folder = new File(args[1]);
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            System.out.println("listening on port " + port);
            try (Socket client = server.accept()) {
                System.out.println("client connected");
                new GameServer().serve(client, folder);
            }
        }
        System.out.println("client gone");
    }

    void serve(Socket client, File folder) throws IOException {
        in = new DataInputStream(client.getInputStream());
        out = new DataOutputStream(client.getOutputStream());
        new SecureRandom().nextBytes(key);
        byte[] body = new byte[key.length + 1];
        body[0] = (byte) key.length;
        System.arraycopy(key, 0, body, 1, key.length);
        write(KEY, body);
        for (int i = 0; i + 1 < key.length; i++) {
            key[i + 1] ^= key[i];
        }
        System.out.println("sent a session key of " + key.length + " bytes");
        while (true) {
            byte type;
            try {
                type = read();
            } catch (IOException closed) {
                return;
            }
            int length = (read() & 255) << 8 | read() & 255;
            byte[] request = new byte[length];
            for (int i = 0; i < length; i++) {
                request[i] = read();
            }
            short id = (short) ((request[0] & 255) << 8 | request[1] & 255);
            if (type == IMAGE) {
                File file = new File(folder, id + ".png");
                byte[] image = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                System.out.println("image request " + id + ": answered " + image.length + " bytes");
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                DataOutputStream data = new DataOutputStream(reply);
                data.writeShort(id);
                data.writeInt(image.length);
                data.write(image);
                write(IMAGE, reply.toByteArray());
            } else {
                System.out.println((type == RESOURCE ? "resource request " : "request of type " + type + ": ") + id);
            }
        }
    }

    // The client sends only once it holds the key, so every byte read is encrypted
    private byte read() throws IOException {
        byte b = (byte) (in.readByte() ^ key[receiveTurn]);
        receiveTurn = (receiveTurn + 1) % key.length;
        return b;
    }

    private void write(byte type, byte[] body) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        if (body.length > 0xFFFF) {
            packet.write(LONG_FORM);
            packet.write(type);
            new DataOutputStream(packet).writeInt(body.length);
        } else {
            packet.write(type);
            new DataOutputStream(packet).writeShort(body.length);
        }
        packet.write(body);
        byte[] bytes = packet.toByteArray();
        if (keySent) {
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= key[sendTurn];
                sendTurn = (sendTurn + 1) % key.length;
            }
        }
        out.write(bytes);
        out.flush();
        keySent = true;
    }
}
