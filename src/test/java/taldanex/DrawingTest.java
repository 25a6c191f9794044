package taldanex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrawingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void boot() throws Exception {
        Device.boot();
    }

    /**
     * Replaced by every surface() call; a fresh mutable image reads back as white, 0xFFFFFF, which
     * the tests take to mean nothing was drawn there.
     */
    private static Image canvas;

    // A blank surface of 60 by 60 to draw on
    private static Graphics surface() {
        canvas = Image.createImage(60, 60);
        return canvas.getGraphics();
    }

    private static int pixel(int x, int y) {
        int[] rgb = new int[1];
        canvas.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masks off the alpha byte so results compare with plain 0xRRGGBB colours.
        return rgb[0] & 0xFFFFFF;
    }

    private static Image filled(int width, int height, int rgb) {
        Image image = Image.createImage(width, height);
        Graphics g = image.getGraphics();
        g.setColor(rgb);
        g.fillRect(0, 0, width, height);
        return image;
    }

    /**
     * Encodes an all-black image of the given size as PNG bytes, so the width of a loaded image
     * tells which source supplied it.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void spritePaintsItsCachedImageBottomCentredAtItsCell() {
        // Cache keys are the sprite's index as a decimal string, so index 2 below finds this red
        // image.
        Images.cache.put("2", filled(4, 4, 0xFF0000));
        Sprite sprite = new Sprite(1, 0);
        sprite.index = 2;
        Graphics g = surface();
        sprite.paint(g);
        // Red at x 34 to 37 and y 23 to 26, with white at (36, 27), puts the image's bottom centre
        // on (36, 27), the point used for cell (1, 0).
        assertEquals(0xFF0000, pixel(34, 23));
        assertEquals(0xFF0000, pixel(37, 26));
        assertEquals(0xFFFFFF, pixel(36, 27));

        // With hideSprites set, paint leaves the fresh surface white; the flag is static, so it is
        // cleared afterwards.
        GameState.hideSprites = true;
        g = surface();
        sprite.paint(g);
        assertEquals(0xFFFFFF, pixel(35, 25));
        GameState.hideSprites = false;
    }

    @Test
    public void gameUnitDrawsTheFrameOfTheSectorItsTargetIsIn() {
        // Frames 0 to 3 get distinct colours so the pixel under the unit shows which one
        // drawFacing chose.
        int[] colours = { 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00 };
        for (int i = 0; i < 4; i++) {
            Resources.images[i] = filled(6, 6, colours[i]);
        }
        GameUnit unit = new GameUnit();
        unit.x = 20;
        unit.y = 20;
        // For the unit at (20, 20), targets to the right, above, left and below pick frames 0, 1,
        // 2 and 3; a target 10 right and 6 down still counts as right and picks frame 0.
        int[][] targets = { { 30, 20 }, { 20, 10 }, { 10, 20 }, { 20, 30 }, { 30, 26 } };
        int[] expected = { 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0xFF0000 };
        for (int i = 0; i < targets.length; i++) {
            unit.targetX = targets[i][0];
            unit.targetY = targets[i][1];
            Graphics g = surface();
            unit.drawFacing(g);
            assertEquals(expected[i], pixel(20, 20));
            // The 6-wide frame covers the unit's point but does not reach 4 pixels to its right.
            assertEquals(0xFFFFFF, pixel(24, 20));
        }
    }

    @Test
    public void engineTakesTheSharedOverrides() {
        // Without overrides each getter returns the engine's own field, giving 1 + 2 + 3.
        Engine engine = new Engine();
        engine.phase = 1;
        engine.limit = 2;
        engine.index = 3;
        assertEquals(1 + 2 + 3, engine.phaseValue() + engine.cycleLimit() + engine.countCells());
        // Each flag makes its getter return the Game.state value instead; a new Game is installed
        // afterwards to clear them for later tests.
        Game.state.phaseOverridden = true;
        Game.state.phaseValue = 10;
        Game.state.limitOverridden = true;
        Game.state.cycleLimit = 20;
        Game.state.cellCountOverridden = true;
        Game.state.cellCount = 30;
        assertEquals(10 + 20 + 30, engine.phaseValue() + engine.cycleLimit() + engine.countCells());
        Game.state = new Game();

        // isTimedOut is true just after startTime and false once the full 10000 ms duration has
        // passed.
        engine.duration = 10000;
        engine.startTime = System.currentTimeMillis();
        assertTrue(engine.isTimedOut());
        engine.startTime -= 10000;
        assertFalse(engine.isTimedOut());
    }

    @Test
    public void engineDrawsItsSinkAndTheShrinkingBarBlinkingWhileRunning() {
        Engine engine = new Engine();
        engine.sink = new Sink();
        engine.sink.image = filled(18, 18, 0x0000FF);
        engine.duration = 10000;
        engine.startTime = System.currentTimeMillis();
        Graphics g = surface();
        engine.draw(30, 30, g);
        // Not running and just started, the 0x333333 bar covers (30, 22) near the top of the 18 by
        // 18 sink, and the frame colour shows at (20, 30).
        assertEquals(0x333333, pixel(30, 22));
        assertEquals(Style.frame, pixel(20, 30));

        engine.running = true;
        // With half of the 10000 ms gone the sink shows at (30, 25) while the bar still covers
        // (30, 35); tick 3 draws the bar in 0x444444 and tick 2 in 0x333333, which is the blink.
        Clock.tick = 3;
        engine.startTime -= 5000;
        g = surface();
        engine.draw(30, 30, g);
        assertEquals(0x0000FF, pixel(30, 25));
        assertEquals(0x444444, pixel(30, 35));
        Clock.tick = 2;
        g = surface();
        engine.draw(30, 30, g);
        assertEquals(0x333333, pixel(30, 35));
        assertTrue(engine.running);

        // After the full duration the bar is gone, (30, 35) shows the sink, and draw itself clears
        // running.
        engine.startTime -= 5000;
        g = surface();
        engine.draw(30, 30, g);
        assertEquals(0x0000FF, pixel(30, 35));
        assertFalse(engine.running);
    }

    @Test
    public void resetGraphicsResetsTheTranslationAndClipsToTheScreen() {
        // resetGraphics removes any translation and sets the clip to Screen.width by
        // Screen.height, whatever clip was set before.
        Screen.width = 50;
        Screen.height = 40;
        Graphics g = surface();
        g.translate(5, 7);
        g.setClip(1, 1, 2, 2);
        MathHelper.resetGraphics(g);
        assertEquals(0, g.getTranslateX() + g.getTranslateY());
        assertEquals(50, g.getClipWidth());
        assertEquals(40, g.getClipHeight());
    }

    @Test
    public void getOrLoadTriesTheResourceThenStorageThenTheServerOnceInTenSeconds() throws Exception {
        // The test class's own folder is on the classpath, so a file there named by the fixed
        // prefix plus the id is found as the image resource for id 11.
        File resources = new File(DrawingTest.class.getResource("DrawingTest.class").toURI()).getParentFile();
        File resource = new File(resources, "0D130802534011" + 11);
        try {
            FileOutputStream out = new FileOutputStream(resource);
            out.write(png(2, 2));
            out.close();
            assertEquals(2, ImageCache.getOrLoad((short) 11).image.getWidth());
        } finally {
            resource.delete();
        }

        // Ids 12 and -12 both get a store holding a 3 by 3 PNG; id 12 loads it, while id -12 gets
        // an entry whose image is null.
        byte[] stored = png(3, 3);
        // Runs for 12, then for 12 - 24 = -12, then stops.
        for (int id = 12; id >= -12; id -= 24) {
            RecordStore store = RecordStore.openRecordStore("471008016F554444075A" + id + "46050000", true);
            store.addRecord(stored, 0, stored.length);
            store.closeRecordStore();
        }
        assertEquals(3, ImageCache.getOrLoad((short) 12).image.getWidth());
        assertNull(ImageCache.getOrLoad((short) -12).image);

        // Nothing exists locally for 13, so getOrLoad returns an entry at once with a null image
        // and asks the server, which answers with 0 bytes.
        StandInServer server = new StandInServer(folder.getRoot());
        try {
            new Connection().connect("127.0.0.1", server.port);
            assertTrue(StandInServer.await(() -> Connection.isReady(Session.getInstance().connection)));
            ImageEntry entry = ImageCache.getOrLoad((short) 13);
            assertNull(entry.image);
            assertTrue(StandInServer.await(() -> server.lines.contains("image request 13: answered 0 bytes")));
            // A second call for 13 and a second getImage for 15 straight after send no new
            // requests; getImage hands back the same entry.
            ImageCache.getOrLoad((short) 13);
            ResourceEntry resourceEntry = ImageCache.getImage((short) 15);
            assertSame(resourceEntry, ImageCache.getImage((short) 15));
            assertTrue(StandInServer.await(() -> server.lines.contains("resource request 15")));
            // Gives any extra request time to reach the server before its log is counted.
            Thread.sleep(200);
            assertEquals(1, count(server, "image request 13"));
            assertEquals(1, count(server, "resource request 15"));
        } finally {
            // Closing the session's connection and killing the server process keep them out of
            // later tests.
            Session.getInstance().connection.close();
            server.process.destroyForcibly();
        }
    }

    /**
     * Counts log lines that start with the prefix, so an image line counts whether or not it goes
     * on to give its answer.
     */
    private static int count(StandInServer server, String start) {
        int count = 0;
        for (int i = 0; i < server.lines.size(); i++) {
            if (((String) server.lines.elementAt(i)).startsWith(start)) {
                count++;
            }
        }
        return count;
    }
}
