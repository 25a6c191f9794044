package taldanex;

public final class Style {
    // The colour of the frames
    public static int frame = 0xFFFFFF;
}
