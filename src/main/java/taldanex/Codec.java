/*
 * Holds a mutable integer state and string value, plus an empty nested abstract Table.
 */
package taldanex;

public final class Codec {

    public int state;
    public String value;

    public static abstract class Table {
    }
}
