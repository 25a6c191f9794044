package taldanex;

/**
 * Where the screens go back to: the game canvas.
 */
public class MainMenu {

    public static GameCanvas getScreen() {
        return GameCanvas.getInstance();
    }

    public static GameCanvas getDisplayable() {
        return getScreen();
    }

    public static GameCanvas getInstance() {
        return getScreen();
    }
}
