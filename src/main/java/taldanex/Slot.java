/*
 * Builds a slot that picks its entry from the shared items table and scales a total down by 1000.
 */
package taldanex;

public final class Slot
{
    public Slot(final byte itemIndex, final int index, final int total, final short weight) {
        // Slot.items must be assigned before any Slot is built; itemIndex must be a valid
        // non-negative index.
        this.entry = Slot.items[itemIndex];
        this.index = index;
        // Integer division truncates, so a total of 2999 gives size 2.
        this.size = total / Slot.divisors[0];
        this.weight = weight;
    }
    
    public static Item[] items;
    private static int[] divisors;
    public Item entry;
    public int index;
    public int size;
    public short weight;
    
    static {
        (Slot.divisors = new int[1])[0] = 1000;
    }
}
