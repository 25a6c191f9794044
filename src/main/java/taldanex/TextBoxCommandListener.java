/*
 * Handles commands from a text entry box: OK passes the typed text to a handler, then any command
 * restores the game canvas and its screen mode.
 */
package taldanex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class TextBoxCommandListener
implements CommandListener {
	private TextHandler handler;
	private final TextBox textBox;
	private static int[] fullScreenFlag = new int[]{1};

    TextBoxCommandListener(TextHandler handler,
								 TextBox textBox) {
		this.handler = handler;
		this.textBox = textBox;
	}

	public final void commandAction(Command command, Displayable displayable) {
		// Commands are matched by label, so only one labelled exactly OK_LABEL submits the text.
		if (command.getLabel().equals(CommandLabels.OK_LABEL)) {
			this.handler.handle(this.textBox.getString());
		}
		// Return to the game canvas whichever command was chosen
		Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
		// Both lines read the same flag element, so full screen mode and the handler's enabled
		// field stay in step: at 1 both are true.
		GameCanvas.getInstance().setFullScreenMode(fullScreenFlag[0] != 0);
		this.handler.enabled = fullScreenFlag[0] != 0;
	}
}
