package flags;

public class FlagBase {

    public int code;
    // The threshold, the flag at or above it and the flag below it.
    public int[] thresholdFlags;

    public void init() {
        thresholdFlags = new int[3];
    }
}
