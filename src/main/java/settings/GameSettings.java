/*
 * Keeps a static long delay and an integer option as shared state.
 */
package settings;

public final class GameSettings {
    public static long delay;
    public static int option;
}
