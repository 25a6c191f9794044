package taldanex;

public final class IndexTable {

	// LookupTables' cosines and constants under the names read here
	static short[] table = LookupTables.cosTable;
	static int[] bounds = LookupTables.constants;

	// Picks a table entry by the range the computed index falls in; the two middle ranges are negated.
	public static final int lookup(int i) {
		int normalized;
		// Index below zero falls through every range check to the last branch, reading
		// table[bounds[7] - normalized].
		if ((normalized = GeometryUtil.normalizeAngle(i)) >= 0 && normalized < bounds[2])
			return table[normalized];
		if (normalized >= bounds[2] && normalized < bounds[5])
			return -table[bounds[5] - normalized];
		// This range reads forward from table start while the previous one reads backward,
		// mirroring entries.
		if (normalized >= bounds[5] && normalized < bounds[6])
			return -table[normalized - bounds[5]];
		return table[bounds[7] - normalized];
	}
}
