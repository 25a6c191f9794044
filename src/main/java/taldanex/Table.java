/*
 * Creates a table record whose first value and slot count come from static counts, currently
 * three.
 */
package taldanex;

public final class Table
{
    public Table(final int row, final int col) {
        this.first = Table.counts[0];
        this.row = row;
        this.height = col;
        this.width = col;
        // counts[1] is set to 0 in the static block, so flag is false.
        this.flag = (Table.counts[1] != 0);
    }
    
    public int first;
    public int row;
    private static int[] counts;
    public int width;
    public int height;
    public boolean flag;
	
	/**
	 * Runs before the constructor body, giving three zeroed slots.
	 */
	public int[] slots = new int[Table.counts[0]];
    
    static {
        (Table.counts = new int[2])[0] = 3;
        Table.counts[1] = 0;
    }
}
