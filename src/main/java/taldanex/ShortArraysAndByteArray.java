/*
 * Holds two short arrays and a byte array; all start null.
 */
package taldanex;

public final class ShortArraysAndByteArray {
	public short[] first;
	public short[] second;
	public byte[] third;
}
