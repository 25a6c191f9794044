/*
 * A form-based dialog that shows text with two commands, listens to its own commands and passes
 * the chosen command's id to that command's handler.
 */
package taldanex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public final class MessageDialog extends Form implements CommandListener {

    private MessageDialog(String title) {
        super(title);
    }

    /**
     * Builds a new dialog on each call and shows it at once.
     */
    public static void show(String content, String title, GameCommand first, GameCommand second) {
        MessageDialog dialog = new MessageDialog(title);
        dialog.append(content);
        dialog.addCommand(first);
        dialog.addCommand(second);
        dialog.setCommandListener(dialog);
        Display.getDisplay(GameMidlet.instance).setCurrent(dialog);
    }

    // The chosen command's id goes to its handler
    public final void commandAction(Command command, Displayable displayable) {
        // The cast holds for the commands added through show, which takes only GameCommands.
        GameCommand chosen = (GameCommand) command;
        chosen.handler.handle(chosen.id);
    }
}
