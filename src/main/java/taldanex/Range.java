/*
 * Keeps a lo/hi pair and checks it against the shared Viewport fields and the static sentinel,
 * reading its constants from a static table.
 */
package taldanex;

public final class Range {
	public int hi, lo, step, baseValue = table[0];
	public byte tag = (byte)table[0];
	
	private static int table[] = {0, 30, 8, 1};
	
	public static Sentinel sentinel;
	
	public Range(int lo, int hi) {
		this.lo = lo;
		this.hi = hi;
	}
	
	// False when outside the Viewport bounds or when the sentinel's state equals table[2].
	public final boolean inRange() {
		if (lo < Viewport.limit) {
			return table[0] != 0;
		}
		if (lo > (Viewport.limit + Viewport.offset)) {
			return table[0] != 0;
		}
		if (hi < Viewport.bound) {
			return table[0] != 0;
		}
		// Lets hi run up to 30 (table[1]) past bound plus span before the check fails.
		if (hi > (Viewport.bound + Viewport.span + table[1])) {
			return table[0] != 0;
		}
		if (sentinel != null && sentinel.state == table[2]) {
			return table[0] != 0;
		}
		// table[3] is 1, so passing every check above gives true.
		return table[3] != 0;
	}
}
