/*
 * Builds a label once from the codec's value and the count, choosing scaled or plain count text by
 * codec state, then caches it.
 */
package taldanex;

public final class HeroTimer {

	private static int[] thresholds;

	static {
		thresholds = new int[3];
		thresholds[0] = 62;
		thresholds[1] = 64;
		thresholds[2] = 70;
	}
	
	public Codec       codec;

	public int         count;

	private String     label;

	public final String describe() {
		// Built only on the first call; later changes to count or codec do not alter the cached
		// label.
		if (label == null) {
			boolean flag = false;
			for (int element : thresholds) {
				if (codec.state == element) {
					flag = true;
					break;
				}
			}
	
			// For these states the count is shown divided by 1000
			if (flag) {
				// Float division keeps the fraction, e.g. count 1500 gives 1.5.
				float f = count / 1000F;
				label = Util.replaceAll(codec.value, StringDecoder.decode("4B"),
						String.valueOf(f));
			} else {
				label = Util.replaceAll(codec.value, StringDecoder.decode("4B"),
						String.valueOf(count));
			}
		}
		return label;
	}

}
