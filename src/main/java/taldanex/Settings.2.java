package taldanex;

public final class Settings {
    private static int[] OG = new int[1];
    public static boolean enabled;

    static {
        OG[0] = 1;
        // OG[0] is set to 1 just above, so enabled always starts true.
        enabled = OG[0] != 0;
    }
}
