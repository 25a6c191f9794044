package taldanex;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

public class MessageBox {

    // Shows the text over the canvas
    public static void show(String text) {
        Display.getDisplay(GameMidlet.instance).setCurrent(new Alert(null, text, null, AlertType.INFO),
                GameCanvas.getInstance());
    }
}
