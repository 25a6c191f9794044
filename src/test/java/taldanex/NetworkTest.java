/*
 * Runs Connection against a StandInServer process that serves id.png files from a temporary
 * folder. Each test connects, waits until Connection.isReady reports the key installed, then sends
 * requests through Requester and polls ImageCache.pending for the entries the replies fill. stop()
 * closes the connection and kills the server after each test, so every test starts with a new
 * pair. The last test reads length-prefixed bodies from a packet and from a stream without any
 * connection.
 */
package taldanex;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NetworkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Connection connection;

    @BeforeClass
    public static void boot() throws Exception {
        Device.boot();
    }

    @After
    public void stop() {
        if (connection != null) {
            connection.close();
        }
        if (server != null) {
            server.process.destroyForcibly();
        }
    }

    private void image(int id, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seeding with the id makes the pixels repeatable, and random pixels keep the PNG from
        // compressing, so 300 by 300 comes out above 4 * 0xFFFF bytes.
        Random random = new Random(id);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", new File(folder.getRoot(), id + ".png"));
    }

    private void connect() throws Exception {
        server = new StandInServer(folder.getRoot());
        connection = new Connection();
        connection.connect("127.0.0.1", server.port);
    }

    private static ImageEntry entry(int id) {
        // Pending entries are keyed by the id as a decimal string.
        return (ImageEntry) ImageCache.pending.get(String.valueOf(id));
    }

    @Test
    public void keyThenImageRequestAndReply() throws Exception {
        image(5, 3, 2);
        connect();
        assertTrue(Session.getInstance().connected);
        assertTrue(StandInServer.await(() -> Connection.isReady(connection)));
        // Snapshot of received packets, so the check below sees that just one packet, the image
        // reply, arrived in between.
        int received = PacketMonitor.count;
        Requester.getInstance().requestImage((short) 5);
        Requester.getInstance().requestResource((short) 7);
        assertTrue(StandInServer.await(() -> entry(5) != null && entry(5).image != null));
        assertEquals(3, entry(5).image.getWidth());
        assertEquals(Requester.IMAGE, PacketMonitor.lastType);
        assertEquals(received + 1, PacketMonitor.count);
        assertTrue(connection.bytesReceived > 0 && connection.bytesSent == 10);
        assertTrue(connection.lastReceiveTime > 0 && connection.trafficText.length() > 0);
        assertTrue(StandInServer.await(() -> server.lines.contains("resource request 7")));
        // The server logs each request it gets; the image line also gives the size of the file it
        // answered with.
        assertTrue(server.lines.contains("image request 5: answered " + new File(folder.getRoot(), "5.png").length() + " bytes"));
    }

    @Test
    public void aMissingImageComesBackEmptyAndALargeOneInTheLongFormInSeveralReadsCountedOnce() throws Exception {
        image(6, 300, 300);
        int length = (int) new File(folder.getRoot(), "6.png").length();
        // The file must be larger than 4 * 0xFFFF bytes so that its reply needs the long form.
        assertTrue(length > 4 * 0xFFFF);
        connect();
        assertTrue(StandInServer.await(() -> Connection.isReady(connection)));
        Requester.getInstance().requestImage((short) 6);
        Requester.getInstance().requestImage((short) 8);
        assertTrue(StandInServer.await(() -> entry(6) != null && entry(6).image != null));
        assertEquals(300, entry(6).image.getHeight());
        // Waits until entry 8 exists with a request time; its image stays null because the folder
        // has no 8.png.
        assertTrue(StandInServer.await(() -> entry(8) != null && entry(8).requestTime > 0));
        assertNull(entry(8).image);
        // each byte of the three bodies (key, image 6, empty image 8) once, and 5 a read
        int reads = (connection.bytesReceived - (9 + 6 + length + 6)) / 5;
        assertEquals(9 + 6 + length + 6 + 5 * reads, connection.bytesReceived);
        // Because the division truncates, the equality above holds only if the extra bytes are an
        // exact multiple of 5; a body this large takes at least 6 reads.
        assertTrue(reads >= 6 && reads < 1000);
    }

    @Test
    public void aDropSoonAfterOpeningOrLaterEndsTheSession() throws Exception {
        connect();
        // Killing the server right after connecting, and again after 700 ms of an open session,
        // both clear Session.connected.
        server.process.destroyForcibly();
        assertTrue(StandInServer.await(() -> !Session.getInstance().connected));

        connect();
        assertTrue(Session.getInstance().connected);
        Thread.sleep(700);
        server.process.destroyForcibly();
        assertTrue(StandInServer.await(() -> !Session.getInstance().connected));
    }

    @Test
    public void readBytesTakesALengthPrefixedBodyAndGivesNullOnANegativeLengthOrAnEarlyEnd() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(3);
        out.write(new byte[] { 1, 2, 3 });
        out.writeInt(-1);
        out.writeInt(5);
        out.write(new byte[] { 9, 9 });
        byte[] data = bytes.toByteArray();
        // The buffer holds a 3-byte body, a length of -1, and a length of 5 followed by only 2
        // bytes.
        PacketBuffer packet = new PacketBuffer((byte) 1, data);
        assertArrayEquals(new byte[] { 1, 2, 3 }, Util.readBytes(packet));
        // readStream reads the -1 length and gives null; the next readBytes finds a length of 5
        // with just 2 bytes left and gives null.
        assertNull(Util.readStream(packet));
        assertNull(Util.readBytes(packet));
        // The stream form reads the same data with the same results.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        assertArrayEquals(new byte[] { 1, 2, 3 }, Util.readBytes(in));
        assertNull(Util.readBytes(in));
        assertNull(Util.readBytes(in));
    }
}
