/*
 * Exposes one eagerly created shared Registry whose value() reads the item at index from entry's
 * items array.
 */
package taldanex;

public final class Registry
{
    public Entry entry;
    public boolean enabled;
    public Detail detail;
    public int index;
    public Level level;
    public int count;
    private static Registry instance = new Registry();

    public static Registry instance() {
        return instance;
    }
    
    /**
     * Requires entry to be non-null and index within items' bounds, or the lookup throws.
     */
    public final int value() {
        return this.entry.items[this.index].value;
    }
}
