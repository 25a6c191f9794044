package taldanex;

/**
 * Keeps four static integers shared as global viewport state.
 */
public final class Viewport {
    public static int limit;
    public static int offset;
    public static int bound;
    public static int span;
}
