package taldanex;

import java.util.Hashtable;

public final class CodeRegistry {

    public static Hashtable TABLE = new Hashtable();

    /**
     * Resolves {@code id} to its short code from the registry table.
     */
    public static short lookupCode(short id) {
        Entry entry = findEntry(id);
        // A missing id makes findEntry return null, so this dereference throws
        // NullPointerException.
        return (short) entry.code;
    }

    /**
     * Registers an externally-built entry into the active registry table.
     */
    public static void register(Entry entry) {
        // Replaces the public static TABLE, so reassigning TABLE redirects every later lookup.
        TABLE.put(entry.key, entry);
    }

    /**
     * Looks up the registry entry for a given id.
     */
    public static Entry findEntry(short id) {
        return (Entry) TABLE.get(id);
    }
}
