package taldanex;

public final class IndexTable extends LookupTables {

	// Picks a table entry by the range the computed index falls in; the two middle ranges are negated.
	public static final int lookup(int i) {
		int i1;
		// Index below zero falls through every range check to the last branch, reading
		// tanTable[constants[7] - i1].
		if ((i1 = GeometryUtil.normalizeAngle(i)) >= 0 && i1 < constants[2])
			return tanTable[i1];
		if (i1 >= constants[2] && i1 < constants[5])
			return -tanTable[constants[5] - i1];
		// This range reads forward from table start while the previous one reads backward,
		// mirroring entries.
		if (i1 >= constants[5] && i1 < constants[6])
			return -tanTable[i1 - constants[5]];
		return tanTable[constants[7] - i1];
	}
}
