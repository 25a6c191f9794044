/*
 * Keeps a static level number and hero coordinates as shared global state.
 */
package game;

public final class GameState {
    public static int level;
    public static int heroX;
    public static int heroY;
}
