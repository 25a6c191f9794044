/*
 * Mutable holder of two bytes and a short, zero by default.
 */
package taldanex;

public final class TwoBytesAndShort {
	public byte first;
	public byte second;
	public short third;
}
