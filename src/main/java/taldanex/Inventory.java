/*
 * Pairs a public, reassignable item array with a public integer count.
 */
package taldanex;

public final class Inventory {
	
	public Item[] items;
	
	public int count;
	
}
