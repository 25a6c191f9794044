package taldanex;

public final class IndexTable {

	// LookupTables' cosines and constants under the names read here
	static short[] table = LookupTables.cosTable;
	static int[] bounds = LookupTables.constants;

	// Picks a table entry by the range the computed index falls in; the two middle ranges are negated.
	public static final int lookup(int i) {
		int i1;
		// Index below zero falls through every range check to the last branch, reading
		// table[bounds[7] - i1].
		if ((i1 = GeometryUtil.normalizeAngle(i)) >= 0 && i1 < bounds[2])
			return table[i1];
		if (i1 >= bounds[2] && i1 < bounds[5])
			return -table[bounds[5] - i1];
		// This range reads forward from table start while the previous one reads backward,
		// mirroring entries.
		if (i1 >= bounds[5] && i1 < bounds[6])
			return -table[i1 - bounds[5]];
		return table[bounds[7] - i1];
	}
}
