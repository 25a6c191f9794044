/*
 * Static registry mapping each Entry's id to the Entry, shared across all callers.
 */
package taldanex;

import java.util.Hashtable;

public final class Index {
    private static Hashtable entries;

    public static Entry get(final short n) {
        // Returns null for an unknown id; the key is boxed as Short.
        return (Entry) Index.entries.get(n);
    }

    public static void put(final Entry value) {
        // An entry with an existing id replaces the earlier one.
        Index.entries.put(value.id, value);
    }

    static {
        Index.entries = new Hashtable();
    }
}
