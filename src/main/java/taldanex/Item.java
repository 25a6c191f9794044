/*
 * A simple holder of one mutable integer value.
 */
package taldanex;

public final class Item {
    public int value;
}
