/*
 * Eagerly created singleton whose update only asks the game canvas to repaint.
 */
package taldanex;

public final class TaskManager {

    private static TaskManager instance = new TaskManager();

    public static TaskManager getInstance() {
        return instance;
    }

    public final void update() {
        GameCanvas.getInstance().repaint();
    }
}
