/*
 * Data holder for an item array, a count and pending items.
 */
package taldanex;

public final class ItemIndex {

    public Item[] items;

    public int count;

    public Item[] pending;

}
