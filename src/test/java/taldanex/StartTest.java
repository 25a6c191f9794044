/*
 * Drives the booted game through the emulator's screens: the first test starts the canvas loop on
 * its own thread, checks that the clock advances, moves the menu selection with key presses, opens
 * two entries and stops the loop, the second checks a dialog and the way back, and the third swaps
 * the emulator host for a recording proxy. All three share the static state Device.boot leaves and
 * the singletons it creates, so a value left by one test, such as the current screen or the host,
 * is seen by the tests that follow.
 */
package taldanex;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.MicroEmulator;

public class StartTest {

    @BeforeClass
    public static void boot() throws Exception {
        // Runs once, before any test of the class.
        Device.boot();
    }

    private static void press(int action) {
        GameCanvas canvas = GameCanvas.getInstance();
        // Turns the game action into this device's key code, so the key reaches keyPressed the way
        // a real press would.
        canvas.keyPressed(canvas.getKeyCode(action));
    }

    @Test
    public void theCanvasRunsItsLoopAndItsMenuOpensAScreenAndComesBack() throws Exception {
        // The constructor's steps after the line it stops at
        MenuScreen.selectedIndex = 0;
        GameScreen.menuScreen = new MenuScreen();
        GameScreen screen = GameScreen.getInstance();
        GameCanvas.getInstance().currentScreen = screen;
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
        // The canvas is a Runnable, so its loop keeps ticking on this thread while the test
        // sleeps.
        new Thread(GameCanvas.getInstance()).start();

        assertSame(GameCanvas.getInstance(), Device.current());
        int tick = Clock.tick;
        long time = Clock.instance.elapsedMillis;
        // After 300 ms asleep, the check asks for only 200 more elapsed milliseconds, leaving room
        // for thread scheduling.
        Thread.sleep(300);
        assertTrue(Clock.tick > tick && Clock.instance.elapsedMillis >= time + 200);

        // The labels must differ from one another, since the form opened below is recognised by
        // its text matching labels[4].
        String[] labels = GameScreen.menuScreen.labels;
        for (int i = 0; i < labels.length; i++) {
            for (int j = 0; j < i; j++) {
                assertFalse(labels[i].equals(labels[j]));
            }
        }
        // UP at index 0 stays at 0 and ten DOWNs stop at 7, so the selection is clamped at both
        // ends and does not wrap; three UPs from 7 then reach 4 before FIRE.
        press(Canvas.UP);
        assertEquals(0, MenuScreen.selectedIndex);
        for (int i = 0; i < 10; i++) {
            press(Canvas.DOWN);
        }
        assertEquals(7, MenuScreen.selectedIndex);
        press(Canvas.UP);
        press(Canvas.UP);
        press(Canvas.UP);
        press(Canvas.FIRE);
        Form form = (Form) Device.current();
        assertEquals(labels[4], ((StringItem) form.get(0)).getText());
        // Choosing that command must make the canvas current again.
        Device.choose(form, "2094D5C049");
        assertSame(GameCanvas.getInstance(), Device.current());

        // Three DOWNs from 4 reach 7, the last entry, which opens the time setting form.
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertSame(TimeSettingForm.getInstance(), Device.current());
        GameCanvas.stopped = true;
        // The first wait lets a tick already under way finish; after that the tick count must not
        // move over another 200 ms.
        Thread.sleep(200);
        tick = Clock.tick;
        Thread.sleep(200);
        assertEquals(tick, Clock.tick);
    }

    @Test
    public void describeShowsADialogWhoseCommandsGoBack() throws Exception {
        Util.describe("3C1D", (short) 12);
        Form dialog = (Form) Device.current();
        assertEquals("1B181D5D1F1B12", dialog.getTitle());
        assertEquals("3C1D", ((StringItem) dialog.get(0)).getText());
        // Choosing the dialog's command must make the canvas current again.
        Device.choose(dialog, "");
        assertSame(GameCanvas.getInstance(), Device.current());
    }

    @Test
    public void openUrlAndOpenLinkHandTheUrlToTheHostAndEndTheMidlet() throws Exception {
        final Vector calls = new Vector();
        MIDletContext context = MIDletBridge.getMIDletContext(GameMidlet.instance);
        final MicroEmulator host = MIDletBridge.getMicroEmulator();
        // Every call other than the two ending ones is forwarded to the real host, so the emulator
        // keeps working while the URL and the end are recorded.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { MicroEmulator.class }, (proxy, method, args) -> {
                    if (method.getName().equals("platformRequest")) {
                        calls.addElement(args[0]);
                    } else if (method.getName().equals("notifyDestroyed")) {
                        calls.addElement("destroyed");
                    }
                    // the host keeps the MIDlet, for the tests that run after this one
                    boolean ends = method.getName().equals("notifyDestroyed") || method.getName().equals("destroyMIDletContext");
                    return ends ? null : method.invoke(host, args);
                }));
        // An empty URL makes neither a request nor an end.
        GameMidlet.openUrl("");
        assertTrue(calls.isEmpty());
        GameMidlet.openUrl("http://localhost/a");
        assertEquals("[http://localhost/a, destroyed]", calls.toString());
        calls.clear();
        Util.openLink("http://localhost/b");
        assertEquals("[http://localhost/b, destroyed]", calls.toString());
        // Putting the host and the context back lets the tests that run later still find the
        // MIDlet.
        MIDletBridge.setMicroEmulator(host);
        MIDletBridge.registerMIDletContext(context);
    }
}
