/*
 * Full-screen singleton canvas whose run loop, until the static stopped flag is set, counts a
 * tick, adds real elapsed time to Clock, repaints and sleeps 50 ms. Paint and key presses go to
 * currentScreen, and do nothing while it is null; key codes are first mapped to game actions, and
 * a key press also repaints at once. The screen size is copied into Screen at construction and on
 * every paint.
 */
package taldanex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The canvas the MIDlet shows; its loop advances the game clock and repaints until stopped.
 */
public final class GameCanvas extends Canvas implements Runnable {

    private static GameCanvas instance;
    public static boolean stopped;

    public GameScreen currentScreen;

    // Milliseconds a pass of the loop
    private static int[] timing = { 50 };

    private GameCanvas() {
        setFullScreenMode(true);
        Screen.width = getWidth();
        Screen.height = getHeight();
    }

    public static GameCanvas getInstance() {
        if (instance == null) {
            instance = new GameCanvas();
        }
        return instance;
    }

    public final void run() {
        long last = System.currentTimeMillis();
        while (!stopped) {
            long now = System.currentTimeMillis();
            Clock.tick++;
            // Adds the measured gap rather than the sleep time, so a slow pass still counts in
            // full.
            Clock.instance.elapsedMillis += now - last;
            last = now;
            repaint();
            try {
                Thread.sleep(timing[0]);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected final void paint(Graphics g) {
        Screen.width = getWidth();
        Screen.height = getHeight();
        if (currentScreen != null) {
            currentScreen.paint(g);
        }
    }

    protected final void keyPressed(int keyCode) {
        if (currentScreen != null) {
            currentScreen.keyPressed(getGameAction(keyCode));
            repaint();
        }
    }
}
