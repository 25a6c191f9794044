/*
 * Holds one table of 72 int values in a static array, built once when the class is initialized and
 * then read by index through the public field. The class declares no methods, so callers index the
 * array directly.
 */
package lookup;

/**
 * Final with no declared constructor, so it cannot be subclassed; it still gets the implicit
 * public constructor, and every instance shares the same static table.
 */
public final class LookupTable implements taldanex.TableSource
{
    /**
     * Public and not final, so any code can reassign the array or overwrite entries after
     * initialization; valid indices run from 0 to 71, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] lookupTable;

    // Fills the shared 72-entry index table
    static {
        // The array is created before any entry is written, and every index from 0 to 71 is
        // assigned below, so a reader that triggers class initialization sees the full table.
        LookupTable.lookupTable = new int[72];
        LookupTable.lookupTable[0] = 28;
        LookupTable.lookupTable[1] = 2;
        LookupTable.lookupTable[2] = 3;
        LookupTable.lookupTable[3] = 4;
        LookupTable.lookupTable[4] = 5;
        LookupTable.lookupTable[5] = 6;
        LookupTable.lookupTable[6] = 7;
        LookupTable.lookupTable[7] = 26;
        // From index 8 through 25 each entry equals its own index, unlike indices 0 and 7, which
        // hold 28 and 26.
        LookupTable.lookupTable[8] = 8;
        LookupTable.lookupTable[9] = 9;
        LookupTable.lookupTable[10] = 10;
        LookupTable.lookupTable[11] = 11;
        LookupTable.lookupTable[12] = 12;
        LookupTable.lookupTable[13] = 13;
        LookupTable.lookupTable[14] = 14;
        LookupTable.lookupTable[15] = 15;
        LookupTable.lookupTable[16] = 16;
        LookupTable.lookupTable[17] = 17;
        LookupTable.lookupTable[18] = 18;
        LookupTable.lookupTable[19] = 19;
        LookupTable.lookupTable[20] = 20;
        LookupTable.lookupTable[21] = 21;
        LookupTable.lookupTable[22] = 22;
        LookupTable.lookupTable[23] = 23;
        LookupTable.lookupTable[24] = 24;
        LookupTable.lookupTable[25] = 25;
        LookupTable.lookupTable[26] = 1;
        LookupTable.lookupTable[27] = 62;
        LookupTable.lookupTable[28] = 78;
        // The XOR is folded at compile time: 0x51 is 81, and 81 ^ 2 gives 83.
        LookupTable.lookupTable[29] = 2 ^ 0x51;
        LookupTable.lookupTable[30] = 61;
        LookupTable.lookupTable[31] = 73;
        LookupTable.lookupTable[32] = 79;
        LookupTable.lookupTable[33] = 66;
        LookupTable.lookupTable[34] = 77;
        LookupTable.lookupTable[35] = 84;
        LookupTable.lookupTable[36] = 65;
        LookupTable.lookupTable[37] = 74;
        LookupTable.lookupTable[38] = 80;
        LookupTable.lookupTable[39] = 63;
        LookupTable.lookupTable[40] = 75;
        LookupTable.lookupTable[41] = 81;
        LookupTable.lookupTable[42] = 64;
        LookupTable.lookupTable[43] = 76;
        LookupTable.lookupTable[44] = 82;
        LookupTable.lookupTable[45] = 27;
        LookupTable.lookupTable[46] = 85;
        LookupTable.lookupTable[47] = 0;
        LookupTable.lookupTable[48] = 46;
        // Entries are not all small non-negative values: this one is -1 and the next is 16777216.
        LookupTable.lookupTable[49] = -1;
        LookupTable.lookupTable[50] = 16777216;
        LookupTable.lookupTable[51] = 50;
        // Folded at compile time: 0x20 is 32, and 32 ^ 2 gives 34.
        LookupTable.lookupTable[52] = 0x20 ^ 2;
        LookupTable.lookupTable[53] = 35;
        LookupTable.lookupTable[54] = 37;
        LookupTable.lookupTable[55] = 38;
        LookupTable.lookupTable[56] = 44;
        LookupTable.lookupTable[57] = 48;
        LookupTable.lookupTable[58] = 45;
        LookupTable.lookupTable[59] = 49;
        LookupTable.lookupTable[60] = 29;
        LookupTable.lookupTable[61] = 30;
        LookupTable.lookupTable[62] = 31;
        LookupTable.lookupTable[63] = 32;
        LookupTable.lookupTable[64] = 36;
        LookupTable.lookupTable[65] = 39;
        LookupTable.lookupTable[66] = 40;
        LookupTable.lookupTable[67] = 41;
        LookupTable.lookupTable[68] = 42;
        LookupTable.lookupTable[69] = 43;
        LookupTable.lookupTable[70] = 47;
        LookupTable.lookupTable[71] = 33;
    }
}
