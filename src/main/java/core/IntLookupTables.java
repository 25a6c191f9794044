/*
 * Holds static int arrays, which all instances share, and a position field that each instance
 * keeps for itself, on top of LookupBase.
 */
package core;

public class IntLookupTables extends
		LookupBase {

	private static int[] lookupTable1;
	private static int[] lookupTable2;
	private static int[] lookupTable3;
	private static int[] lookupTable4;
	private static int[] lookupTable5;
	private static int[] lookupTable6;

	private int position;
	private static int[] lookupTable8;
	private static int[] lookupTable9;
}
