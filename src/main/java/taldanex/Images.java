package taldanex;

public final class Images {
    // Images by the decimal string of their index
    public static SynchronizedTable cache = new SynchronizedTable();
}
