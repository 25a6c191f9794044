/*
 * Builds four private static lookup arrays once, when the class is initialized, inside a single
 * static block. CODE_TABLE is filled first with literal integers. Every size, index and stored
 * value of the other three arrays is then read from CODE_TABLE, so their contents depend entirely
 * on it. Each dependent array is built in a local variable and only then stored in its field. The
 * class is final and declares no methods.
 */
package taldanex;

public final class TableHolder {

    /**
     * Filled before the other arrays because their sizes, indices and values are all read from its
     * entries.
     */
    private static int[] CODE_TABLE;
    private static int[] INT_TABLE;
    private static byte[] BYTE_TABLE;
    private static int[] INT_TABLE_ALT;

    // Fills the constant and lookup tables used by the rest of the class
    static {
        CODE_TABLE = new int[45];
        // A value ANDed with its own complement keeps no bits, so this stores 0, which the code
        // below uses as both index zero and value zero.
        CODE_TABLE[0] = 70 & ~70;
        CODE_TABLE[1] = 4;
        CODE_TABLE[2] = 60;
        CODE_TABLE[3] = 3;
        CODE_TABLE[4] = 30;
        CODE_TABLE[5] = 2;
        CODE_TABLE[6] = 5;
        // Evaluates to -5, the only negative entry in the table.
        CODE_TABLE[7] = -(4+1);
        CODE_TABLE[8] = 15;
        CODE_TABLE[9] = 1;
        CODE_TABLE[10] = 16;
        CODE_TABLE[11] = 25;
        CODE_TABLE[12] = 6;
        CODE_TABLE[13] = 7;
        CODE_TABLE[14] = 8;
        CODE_TABLE[15] = 9;
        CODE_TABLE[16] = 10;
        CODE_TABLE[17] = 11;
        CODE_TABLE[18] = 12;
        CODE_TABLE[19] = 13;
        CODE_TABLE[20] = 14;
        CODE_TABLE[21] = 17;
        CODE_TABLE[22] = 18;
        CODE_TABLE[23] = 19;
        CODE_TABLE[24] = 20;
        CODE_TABLE[25] = 21;
        CODE_TABLE[26] = 22;
        CODE_TABLE[27] = 23;
        CODE_TABLE[28] = 24;
        CODE_TABLE[29] = 37;
        CODE_TABLE[30] = 52;
        CODE_TABLE[31] = 75;
        CODE_TABLE[32] = 105;
        CODE_TABLE[33] = 127;
        CODE_TABLE[34] = 142;
        CODE_TABLE[35] = 165;
        CODE_TABLE[36] = 195;
        CODE_TABLE[37] = 217;
        CODE_TABLE[38] = 232;
        CODE_TABLE[39] = 255;
        CODE_TABLE[40] = 285;
        CODE_TABLE[41] = 307;
        CODE_TABLE[42] = 322;
        CODE_TABLE[43] = 345;
        CODE_TABLE[44] = 370;

        // INT_TABLE: size = CODE_TABLE[22]
        int[] intTable = new int[CODE_TABLE[22]];
        // CODE_TABLE[22] is 18, and the indices used below run 0 through 17 in order (entries 20,
        // 8, 10 and 21 give 14, 15, 16 and 17), so every slot is written once. Slot 0 gets 0 and
        // slot 1 gets 15. Slots 2 to 17 take entries 29 to 44, so values rise strictly from 37 up
        // to 370.
        intTable[CODE_TABLE[0]] = CODE_TABLE[0];
        intTable[CODE_TABLE[9]] = CODE_TABLE[8];
        intTable[CODE_TABLE[5]] = CODE_TABLE[29];
        intTable[CODE_TABLE[3]] = CODE_TABLE[30];
        intTable[CODE_TABLE[1]] = CODE_TABLE[31];
        intTable[CODE_TABLE[6]] = CODE_TABLE[32];
        intTable[CODE_TABLE[12]] = CODE_TABLE[33];
        intTable[CODE_TABLE[13]] = CODE_TABLE[34];
        intTable[CODE_TABLE[14]] = CODE_TABLE[35];
        intTable[CODE_TABLE[15]] = CODE_TABLE[36];
        intTable[CODE_TABLE[16]] = CODE_TABLE[37];
        intTable[CODE_TABLE[17]] = CODE_TABLE[38];
        intTable[CODE_TABLE[18]] = CODE_TABLE[39];
        intTable[CODE_TABLE[19]] = CODE_TABLE[40];
        intTable[CODE_TABLE[20]] = CODE_TABLE[41];
        intTable[CODE_TABLE[8]] = CODE_TABLE[42];
        intTable[CODE_TABLE[10]] = CODE_TABLE[43];
        intTable[CODE_TABLE[21]] = CODE_TABLE[44];
        // The field is assigned only after all 18 slots are set, so it points at a complete array.
        INT_TABLE = intTable;

        // BYTE_TABLE: size = CODE_TABLE[11]
        byte[] byteTable = new byte[CODE_TABLE[11]];
        // CODE_TABLE[11] is 25, and indices 0 through 24 are each written once, with entries 22 to
        // 28 supplying 18 to 24. Values are only 0, 1 or 2 and repeat the pattern 0, 1, 2, 1, so
        // slot 3 holds 1 and slot 8 holds 0. The byte casts keep these small values unchanged.
        byteTable[CODE_TABLE[0]] = (byte) CODE_TABLE[0];
        byteTable[CODE_TABLE[9]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[5]] = (byte) CODE_TABLE[5];
        byteTable[CODE_TABLE[3]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[1]] = (byte) CODE_TABLE[0];
        byteTable[CODE_TABLE[6]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[12]] = (byte) CODE_TABLE[5];
        byteTable[CODE_TABLE[13]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[14]] = (byte) CODE_TABLE[0];
        byteTable[CODE_TABLE[15]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[16]] = (byte) CODE_TABLE[5];
        byteTable[CODE_TABLE[17]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[18]] = (byte) CODE_TABLE[0];
        byteTable[CODE_TABLE[19]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[20]] = (byte) CODE_TABLE[5];
        byteTable[CODE_TABLE[8]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[10]] = (byte) CODE_TABLE[0];
        byteTable[CODE_TABLE[21]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[22]] = (byte) CODE_TABLE[5];
        byteTable[CODE_TABLE[23]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[24]] = (byte) CODE_TABLE[0];
        byteTable[CODE_TABLE[25]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[26]] = (byte) CODE_TABLE[5];
        byteTable[CODE_TABLE[27]] = (byte) CODE_TABLE[9];
        byteTable[CODE_TABLE[28]] = (byte) CODE_TABLE[0];
        BYTE_TABLE = byteTable;

        // INT_TABLE_ALT: size = CODE_TABLE[10]
        int[] intTableAlt = new int[CODE_TABLE[10]];
        // CODE_TABLE[10] is 16, and indices 0 through 15 are each written once. Every value lies
        // between 0 and 7. Slots 0 to 2 get 0, slot 3 gets 7, slots 4 to 6 get 6, and slot 15 gets
        // 1.
        intTableAlt[CODE_TABLE[0]] = CODE_TABLE[0];
        intTableAlt[CODE_TABLE[9]] = CODE_TABLE[0];
        intTableAlt[CODE_TABLE[5]] = CODE_TABLE[0];
        intTableAlt[CODE_TABLE[3]] = CODE_TABLE[13];
        intTableAlt[CODE_TABLE[1]] = CODE_TABLE[12];
        intTableAlt[CODE_TABLE[6]] = CODE_TABLE[12];
        intTableAlt[CODE_TABLE[12]] = CODE_TABLE[12];
        intTableAlt[CODE_TABLE[13]] = CODE_TABLE[5];
        intTableAlt[CODE_TABLE[14]] = CODE_TABLE[5];
        intTableAlt[CODE_TABLE[15]] = CODE_TABLE[3];
        intTableAlt[CODE_TABLE[16]] = CODE_TABLE[3];
        intTableAlt[CODE_TABLE[17]] = CODE_TABLE[1];
        intTableAlt[CODE_TABLE[18]] = CODE_TABLE[6];
        intTableAlt[CODE_TABLE[19]] = CODE_TABLE[6];
        intTableAlt[CODE_TABLE[20]] = CODE_TABLE[6];
        intTableAlt[CODE_TABLE[8]] = CODE_TABLE[9];
        // Stored last, after all 16 slots are filled. This ends the static block, so every field
        // is set by the time initialization completes.
        INT_TABLE_ALT = intTableAlt;
    }
}
