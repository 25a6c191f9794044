package taldanex;

public final class Table {
	
	/**
	 * Static counts is initialised before any instance exists, so slots always has three entries.
	 */
	public int[] slots = new int[Table.counts[0]];
	
	private static int[] counts = { 3 };
	
}
