package taldanex;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Boots MicroEmulator's device in this process the way its Headless start does, record stores in
 * memory, and makes the GameMidlet, whose constructor sets instance before it stops.
 */
public final class Device {

    private static boolean booted;

    public static synchronized void boot() throws Exception {
        // The device is set up once per JVM; later calls return at once.
        if (booted) {
            return;
        }
        Headless headless = new Headless();
        Field emulator = Headless.class.getDeclaredField("emulator");
        emulator.setAccessible(true);
        List params = new ArrayList();
        // With record stores in memory, tests leave no files behind.
        params.add("--rms");
        params.add("memory");
        ((Common) emulator.get(headless)).initParams(params,
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
        MIDletContext context = new MIDletContext();
        // The context is bound to this thread before the MIDlet is made, and the MIDlet is made
        // within it.
        MIDletBridge.setThreadMIDletContext(context);
        try {
            new GameMidlet();
        } catch (NumberFormatException stopsHere) {
            // the hidden charset name leaves the index resource empty
        }
        // Registering the context and setting the current MIDlet lets Display.getDisplay find
        // GameMidlet.instance.
        MIDletBridge.registerMIDletContext(context);
        MIDletBridge.setCurrentMIDlet(GameMidlet.instance);
        booted = true;
    }

    // What the display shows once it has taken the changes asked for, which it takes in turn on its
    // own thread
    public static Displayable current() throws InterruptedException {
        Display display = Display.getDisplay(GameMidlet.instance);
        CountDownLatch taken = new CountDownLatch(1);
        // callSerially runs only after the display's pending changes, so the latch opening means
        // they are in place.
        display.callSerially(taken::countDown);
        // After two seconds it returns whatever is shown, ready or not.
        taken.await(2, TimeUnit.SECONDS);
        return display.getCurrent();
    }

    // Waits up to two seconds for the display to show a displayable of that type
    public static Displayable await(Class type) throws InterruptedException {
        // 200 checks 10 ms apart make about two seconds. The result can still be of another type,
        // so callers check it.
        for (int i = 0; i < 200 && !type.isInstance(Display.getDisplay(GameMidlet.instance).getCurrent()); i++) {
            Thread.sleep(10);
        }
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    // Chooses the displayable's command of that label (null: its first), as its user would
    public static void choose(Displayable displayable, String label) throws Exception {
        // getCommands and getCommandListener are MicroEmulator's own non-public methods, reached
        // by reflection.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        Vector all = (Vector) commands.invoke(displayable);
        for (int i = 0; i < all.size(); i++) {
            Command command = (Command) all.elementAt(i);
            if (label == null || command.getLabel().equals(label)) {
                ((CommandListener) listener.invoke(displayable)).commandAction(command, displayable);
                return;
            }
        }
        // Reached only when no command has that label.
        throw new AssertionError("no command " + label);
    }
}
