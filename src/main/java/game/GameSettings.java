/*
 * Keeps a static selected option value and a player name as shared global state.
 */
package game;

public final class GameSettings {
    public static int selectedOption;
    public static String playerName;
}
