/*
 * Holds one static flag, hideSprites, shared as global state.
 */
package taldanex;

public final class GameState {
    public static boolean hideSprites;
}
