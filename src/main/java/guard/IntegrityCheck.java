/*
 * Ends the program when the text that TextLoader returns contains a marker string but not a target
 * string after it. The static initializer fills an int table and builds three strings from it: one
 * passed to TextLoader.load, the marker, and the target. check then loads the text and compares it
 * against the marker and target. The strings exist once the class is initialized, so check can be
 * called at any time.
 */
package guard;

import taldanex.TextLoader;

public final class IntegrityCheck {
	private static String marker;
	private static String encoded;
	/**
	 * The table serves two roles: small entries are array positions and larger ones are character
	 * codes. codes[0] is -1, the value indexOf returns when nothing is found, and codes[1] is 0,
	 * the exit status.
	 */
	private static int[] codes;
	private static String target;
	// Builds the lookup strings from the character code table.
	static {
		codes = new int[47];
		codes[0] = -1;
		codes[1] = 0;
		codes[2] = 20;
		codes[3] = 0x4d;
		codes[4] = 1;
		codes[5] = 0x45;
		codes[6] = 2;
		codes[7] = 0x54;
		codes[8] = 3;
		codes[9] = 0x41;
		codes[10] = 4;
		codes[11] = 0x2d;
		codes[12] = 5;
		codes[13] = 0x49;
		codes[14] = 6;
		codes[15] = 0x4e;
		codes[16] = 7;
		codes[17] = 0x46;
		codes[18] = 8;
		codes[19] = 0x2f;
		codes[20] = 9;
		codes[21] = 10;
		codes[22] = 11;
		codes[23] = 12;
		codes[24] = 13;
		codes[25] = 14;
		codes[26] = 15;
		codes[27] = 0x53;
		codes[28] = 16;
		codes[29] = 17;
		codes[30] = 0x2e;
		codes[31] = 18;
		codes[32] = 19;
		codes[33] = 0x44;
		codes[34] = 0x6c;
		codes[35] = 0x65;
		codes[36] = 0x74;
		codes[37] = 0x56;
		codes[38] = 0x6e;
		codes[39] = 0x64;
		codes[40] = 0x6f;
		codes[41] = 0x72;
		codes[42] = 0x3a;
		codes[43] = 0x20;
		codes[44] = 0x48;
		codes[45] = 0xf9;
		codes[46] = 0x67;
		// Each assignment uses one table entry as the position and another as the character, so
		// codes[2], which is 20, gives 20 slots, and positions 0 through 19 are each filled once.
		char[] codesArray = new char[codes[2]];
		codesArray[codes[1]] = (char) codes[3];
		codesArray[codes[4]] = (char) codes[5];
		codesArray[codes[6]] = (char) codes[7];
		codesArray[codes[8]] = (char) codes[9];
		codesArray[codes[10]] = (char) codes[11];
		codesArray[codes[12]] = (char) codes[13];
		codesArray[codes[14]] = (char) codes[15];
		codesArray[codes[16]] = (char) codes[17];
		codesArray[codes[18]] = (char) codes[19];
		codesArray[codes[20]] = (char) codes[3];
		codesArray[codes[21]] = (char) codes[9];
		codesArray[codes[22]] = (char) codes[15];
		codesArray[codes[23]] = (char) codes[13];
		codesArray[codes[24]] = (char) codes[17];
		codesArray[codes[25]] = (char) codes[5];
		codesArray[codes[26]] = (char) codes[27];
		codesArray[codes[28]] = (char) codes[7];
		codesArray[codes[29]] = (char) codes[30];
		codesArray[codes[31]] = (char) codes[3];
		codesArray[codes[32]] = (char) codes[17];
		encoded = new String(codesArray);
		// The length is codes[26], which is 15, and positions 0 through 14 are filled.
		char[] encodedArray = new char[codes[26]];
		encodedArray[codes[1]] = (char) codes[3];
		encodedArray[codes[4]] = (char) codes[13];
		encodedArray[codes[6]] = (char) codes[33];
		encodedArray[codes[8]] = (char) codes[34];
		encodedArray[codes[10]] = (char) codes[35];
		encodedArray[codes[12]] = (char) codes[36];
		encodedArray[codes[14]] = (char) codes[11];
		encodedArray[codes[16]] = (char) codes[37];
		encodedArray[codes[18]] = (char) codes[35];
		encodedArray[codes[20]] = (char) codes[38];
		encodedArray[codes[21]] = (char) codes[39];
		encodedArray[codes[22]] = (char) codes[40];
		encodedArray[codes[23]] = (char) codes[41];
		encodedArray[codes[24]] = (char) codes[42];
		encodedArray[codes[25]] = (char) codes[43];
		marker = new String(encodedArray);
		// The length is codes[20], which is 9, and positions 0 through 8 are filled.
		char[] codesArray2 = new char[codes[20]];
		codesArray2[codes[1]] = (char) codes[44];
		codesArray2[codes[4]] = (char) codes[45];
		codesArray2[codes[6]] = (char) codes[38];
		codesArray2[codes[8]] = (char) codes[46];
		codesArray2[codes[10]] = (char) codes[43];
		codesArray2[codes[12]] = (char) codes[44];
		codesArray2[codes[14]] = (char) codes[35];
		codesArray2[codes[16]] = (char) codes[41];
		codesArray2[codes[18]] = (char) codes[40];
		target = new String(codesArray2);
	}
	// Exits when the marker is found but the text after it does not contain the target.
	public static void check() {
		// Any exception from loading or searching is swallowed, so a failed load or a null result
		// returns without exiting.
		try {
			String text;
			int i;
			// i + marker.length() starts the search just past the marker, and the text is trimmed
			// first. The program exits with status 0 only when the marker is found and the target
			// is absent; a missing marker never exits.
			if ((i = (text = TextLoader.load(encoded)).indexOf(marker)) != codes[0]
					&& text.substring(i + marker.length()).trim().indexOf(target) == codes[0])
				System.exit(codes[1]);
		} catch (Exception e) {
		}
	}
}
