/*
 * Lazily created singleton that forwards painting and game-action key presses to the static
 * menuScreen, which must be set before either is called.
 */
package taldanex;

import javax.microedition.lcdui.Graphics;

public final class GameScreen {

    private static GameScreen instance;
    public static MenuScreen menuScreen;

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    public final void paint(Graphics g) {
        menuScreen.paint(g);
    }

    public final void keyPressed(int action) {
        menuScreen.keyPressed(action);
    }
}
