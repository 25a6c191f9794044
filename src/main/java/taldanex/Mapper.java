/*
 * Looks up encoders in a shared table keyed by Short ids; an absent id gives null.
 */
package taldanex;

import java.util.Hashtable;

public final class Mapper {

    // Encoders by id
    public static Hashtable table = new Hashtable();

    public static Encoder select(short id) {
        return (Encoder) table.get(new Short(id));
    }
}
