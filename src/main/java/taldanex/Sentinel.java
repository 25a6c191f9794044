package taldanex;

/**
 * Holds one mutable integer state field for each instance.
 */
public final class Sentinel {
    public int state;
}
