/*
 * A screen command carrying the handler and id that a dialog dispatches to when it is chosen;
 * param is ignored.
 */
package taldanex;

import javax.microedition.lcdui.Command;

public final class GameCommand extends Command {

    public ActionHandler handler;
    public int id;

    public GameCommand(String label, ActionHandler handler, int id, Object param) {
        super(label, Command.SCREEN, 1);
        this.handler = handler;
        this.id = id;
    }
}
