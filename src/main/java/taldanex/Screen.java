package taldanex;

// The size of the canvas, set by the canvas
public final class Screen {
    public static int width;
    public static int height;
}
