package taldanex;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

public final class MessageBox {

    // Shows the text over the canvas, once the display has taken the change its caller asked for
    public static void show(final String text) {
        final Display display = Display.getDisplay(GameMidlet.instance);
        // callSerially runs after the display's pending changes, so the alert is not replaced by a
        // change asked for just before. When dismissed, it gives way to the canvas.
        display.callSerially(new Runnable() {
            public void run() {
                display.setCurrent(new Alert(null, text, null, AlertType.INFO), GameCanvas.getInstance());
            }
        });
    }
}
