/*
 * A static initializer runs once, when the class is initialized. It first fills a 65-entry int
 * array, then builds seven 7-element tables whose lengths, indexes and values are all read back
 * from that array, so the array must be complete first. Each table writes exactly indexes 0 to 6.
 */
package tables;

// Fills the static lookup tables: the code map and seven int tables built from it.
public class LookupTables extends TablesBase {

	static {
		codeMap = new int[65];
		codeMap[0] = 20;
		codeMap[1] = 1;
		// A value ANDed with its own complement is always zero, so entry 2 is 0, which the tables
		// use both as index 0 and as the value 0.
		codeMap[2] = 0xd
				& (0xd ^ -1);
		codeMap[3] = 9;
		codeMap[4] = 28;
		codeMap[5] = -1;
		codeMap[6] = -2;
		codeMap[7] = 5;
		codeMap[8] = 22;
		codeMap[9] = 27;
		codeMap[10] = 4;
		codeMap[11] = 10;
		codeMap[12] = 16;
		codeMap[13] = 17;
		codeMap[14] = 23;
		codeMap[15] = 6;
		codeMap[16] = 2;
		codeMap[17] = 46;
		codeMap[18] = 7;
		codeMap[19] = 13;
		codeMap[20] = 15;
		codeMap[21] = 3;
		codeMap[22] = 194;
		codeMap[23] = 94;
		codeMap[24] = 114;
		codeMap[25] = 99;
		codeMap[26] = 109;
		codeMap[27] = 105;
		codeMap[28] = 119;
		codeMap[29] = 174;
		codeMap[30] = 124;
		codeMap[31] = 125;
		codeMap[32] = 8;
		codeMap[33] = 18;
		codeMap[34] = 26;
		codeMap[35] = 56;
		codeMap[36] = 73;
		codeMap[37] = 300;
		codeMap[38] = 50;
		codeMap[39] = 29;
		codeMap[40] = 212;
		codeMap[41] = 30;
		codeMap[42] = 40;
		codeMap[43] = 213;
		codeMap[44] = 63;
		codeMap[45] = 47;
		codeMap[46] = 24;
		codeMap[47] = 72;
		codeMap[48] = 11;
		codeMap[49] = 49;
		codeMap[50] = 58;
		codeMap[51] = 67;
		codeMap[52] = 76;
		codeMap[53] = 85;
		// 2 XOR 0x2b is 41, the value lookup5 stores at index 1.
		codeMap[54] = 2 ^ 0x2b;
		codeMap[55] = 59;
		codeMap[56] = 68;
		codeMap[57] = 77;
		codeMap[58] = 86;
		codeMap[59] = 42;
		codeMap[60] = 51;
		codeMap[61] = 60;
		codeMap[62] = 69;
		codeMap[63] = 78;
		codeMap[64] = 87;

		// Entry 18 is 7, the length, and the index entries 2, 1, 16, 21, 10, 7 and 15 resolve to 0
		// through 6 in order, so this table is 0, 1, 1, 72, 72, 27, 27.
		int[] table0 = new int[codeMap[18]];
		table0[codeMap[2]] = codeMap[2];
		table0[codeMap[1]] = codeMap[1];
		table0[codeMap[16]] = codeMap[1];
		table0[codeMap[21]] = codeMap[47];
		table0[codeMap[10]] = codeMap[47];
		table0[codeMap[7]] = codeMap[9];
		table0[codeMap[15]] = codeMap[9];
		lookup0 = table0;

		// Same index order, resolving to 0, 9, 9, 10, 10, 11, 11.
		int[] table1 = new int[codeMap[18]];
		table1[codeMap[2]] = codeMap[2];
		table1[codeMap[1]] = codeMap[3];
		table1[codeMap[16]] = codeMap[3];
		table1[codeMap[21]] = codeMap[11];
		table1[codeMap[10]] = codeMap[11];
		table1[codeMap[7]] = codeMap[48];
		table1[codeMap[15]] = codeMap[48];
		lookup1 = table1;

		// Resolves to 0, 0, 1, 0, 1, 0, 1.
		int[] table2 = new int[codeMap[18]];
		table2[codeMap[2]] = codeMap[2];
		table2[codeMap[1]] = codeMap[2];
		table2[codeMap[16]] = codeMap[1];
		table2[codeMap[21]] = codeMap[2];
		table2[codeMap[10]] = codeMap[1];
		table2[codeMap[7]] = codeMap[2];
		table2[codeMap[15]] = codeMap[1];
		lookup2 = table2;

		// Resolves to 0, 94, 114, 99, 109, 105, 119.
		int[] table3 = new int[codeMap[18]];
		table3[codeMap[2]] = codeMap[2];
		table3[codeMap[1]] = codeMap[23];
		table3[codeMap[16]] = codeMap[24];
		table3[codeMap[21]] = codeMap[25];
		table3[codeMap[10]] = codeMap[26];
		table3[codeMap[7]] = codeMap[27];
		table3[codeMap[15]] = codeMap[28];
		lookup3 = table3;

		// Index 0 holds -1 from entry 5, and indexes 1 to 6 hold 40 to 85 in steps of 9.
		int[] table4 = new int[codeMap[18]];
		table4[codeMap[2]] = codeMap[5];
		table4[codeMap[1]] = codeMap[42];
		table4[codeMap[16]] = codeMap[49];
		table4[codeMap[21]] = codeMap[50];
		table4[codeMap[10]] = codeMap[51];
		table4[codeMap[7]] = codeMap[52];
		table4[codeMap[15]] = codeMap[53];
		lookup4 = table4;

		// From index 1, each value is one more than in lookup4 (41 up to 86), with -1 at index 0.
		int[] table5 = new int[codeMap[18]];
		table5[codeMap[2]] = codeMap[5];
		table5[codeMap[1]] = codeMap[54];
		table5[codeMap[16]] = codeMap[38];
		table5[codeMap[21]] = codeMap[55];
		table5[codeMap[10]] = codeMap[56];
		table5[codeMap[7]] = codeMap[57];
		table5[codeMap[15]] = codeMap[58];
		lookup5 = table5;

		// From index 1, each value is two more than in lookup4 (42 up to 87), with -1 at index 0.
		int[] table6 = new int[codeMap[18]];
		table6[codeMap[2]] = codeMap[5];
		table6[codeMap[1]] = codeMap[59];
		table6[codeMap[16]] = codeMap[60];
		table6[codeMap[21]] = codeMap[61];
		table6[codeMap[10]] = codeMap[62];
		table6[codeMap[7]] = codeMap[63];
		table6[codeMap[15]] = codeMap[64];
		lookup6 = table6;
	}
}
