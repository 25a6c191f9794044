/*
 * Mutable holder of two bytes and an int, all zero initially.
 */
package taldanex;

public final class TwoBytesAndInt {
	public byte first;
	public byte second;
	public int third;
}
