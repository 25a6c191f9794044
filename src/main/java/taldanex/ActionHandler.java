/*
 * Lazily creates one shared handler whose handle ignores the command id and takes the display from
 * a dialog back to the game canvas.
 */
package taldanex;

import javax.microedition.lcdui.Display;

public final class ActionHandler {

    private static ActionHandler instance;

    public static ActionHandler getInstance() {
        if (instance == null) {
            instance = new ActionHandler();
        }
        return instance;
    }

    // Closes the dialog: back to the canvas
    public final void handle(int id) {
        // Every id gets the same result, so both of a dialog's commands act alike.
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
    }
}
