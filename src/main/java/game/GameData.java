/*
 * Holds two public static integers shared as global state, without any methods.
 */
package game;

public final class GameData {
    public static int selectedOption;
    public static int POINT_KILL_YSO_TAKE_LIFE;
}
