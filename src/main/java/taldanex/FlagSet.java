/*
 * Reports itself enabled only after the registry's count has grown beyond the count captured when
 * the instance was built; apply leaves all state unchanged.
 */
package taldanex;

public final class FlagSet extends Codec.Table {

    private int threshold;

    private static int[] flags;
    static {
        flags = new int[2];
        flags[0] = 1;
        // evaluates to 0
        flags[1] = 0x25 & (0x25 ^ -1);
    }

    public FlagSet() {
        // Snapshot of the shared registry's count at construction.
        threshold = Registry.instance().count;
    }

    public void apply(final Registry reg, final byte lhs, final byte rhs) {
    }

    public boolean isEnabled(final Registry reg) {
        // With threshold 3, count 4 yields flags[0] (1, true); count 3 yields flags[1] (0, false).
        return (reg.count > threshold) ? (flags[0] != 0) : (flags[1] != 0);
    }

    public String toString() {
        return StringDecoder.decode("3C078FDD93147F66");
    }
}
