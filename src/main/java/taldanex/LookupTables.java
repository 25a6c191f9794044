/*
 * Builds a sine table with one short per whole degree from 0 to 90, creates a shared random
 * generator, then calls GeometryUtil.fillTables. A static block first fills an int array whose
 * slots serve as both indices and values, then copies pairs out of it into the sine array. Field
 * initialisers then publish both arrays under second names, and a final static block makes the
 * call. Java runs these parts in textual order, so keeping them in this order is what gives both
 * arrays their contents before fillTables runs.
 */
package taldanex;
import java.util.Random;

/**
 * Every field is static, and every field except the two private ones is package-private, so only
 * code in taldanex can reach the tables.
 */
public class LookupTables {
    /**
     * Source of every index and value written into the sine array. Slot 0 holds its length, 91,
     * and one number is often read once as a value and once as an index: slot 10 (18) is the value
     * for degree 1 and the index for degree 18. Published whole as constants.
     */
    private static int[] intTable2;
    /**
     * The finished sine array, indexed by whole degrees 0 to 90; published as sineTable.
     */
    private static short[] shortTable;
    // The tangents times 1024, filled by GeometryUtil.fillTables
    static int[] tanTable;
    /**
     * Shared by any class in the package that reads it. It is built with the no-argument
     * constructor, not a fixed seed, so its sequence differs from run to run.
     */
    static Random random;
    // The cosines, filled by GeometryUtil.fillTables
    static short[] cosTable;

    static {
        // Length 179 covers slots 0 to 178, and 178 is the highest slot read below. A shorter
        // array would throw during class initialisation, and the class could not be used at all.
        intTable2 = new int[179];
        intTable2[0] = 91;
        // Slot 1 (0) supplies both the index and the value for degree 0.
        intTable2[1] = 0;
        intTable2[2] = 90;
        // Equals Integer.MAX_VALUE. Like slots 5 to 7, it is not read by the sine build and
        // reaches other code only through constants.
        intTable2[3] = 0x7fffffff;
        intTable2[4] = 10;
        intTable2[5] = 180;
        intTable2[6] = 270;
        intTable2[7] = 360;
        intTable2[8] = 1;
        intTable2[9] = 2;
        // Slot 26 (178) is the value for degree 10, whose index comes from slot 4.
        intTable2[10] = 18;
        intTable2[11] = 36;
        intTable2[12] = 3;
        intTable2[13] = 54;
        intTable2[14] = 4;
        intTable2[15] = 71;
        intTable2[16] = 5;
        intTable2[17] = 89;
        intTable2[18] = 6;
        intTable2[19] = 107;
        intTable2[20] = 7;
        intTable2[21] = 125;
        intTable2[22] = 8;
        intTable2[23] = 143;
        intTable2[24] = 9;
        // Slot 41 (316) is the value for degree 18, about 1024 times sin 18 degrees (316.4).
        intTable2[25] = 160;
        intTable2[26] = 178;
        intTable2[27] = 11;
        intTable2[28] = 195;
        intTable2[29] = 12;
        intTable2[30] = 213;
        intTable2[31] = 13;
        intTable2[32] = 230;
        intTable2[33] = 14;
        intTable2[34] = 248;
        intTable2[35] = 15;
        intTable2[36] = 265;
        intTable2[37] = 16;
        intTable2[38] = 282;
        intTable2[39] = 17;
        intTable2[40] = 299;
        intTable2[41] = 316;
        intTable2[42] = 19;
        intTable2[43] = 333;
        intTable2[44] = 20;
        intTable2[45] = 350;
        intTable2[46] = 21;
        intTable2[47] = 367;
        intTable2[48] = 22;
        intTable2[49] = 384;
        intTable2[50] = 23;
        intTable2[51] = 400;
        intTable2[52] = 24;
        intTable2[53] = 416;
        intTable2[54] = 25;
        intTable2[55] = 433;
        intTable2[56] = 26;
        intTable2[57] = 449;
        intTable2[58] = 27;
        intTable2[59] = 465;
        intTable2[60] = 28;
        intTable2[61] = 481;
        intTable2[62] = 29;
        intTable2[63] = 496;
        intTable2[64] = 30;
        intTable2[65] = 512;
        intTable2[66] = 31;
        intTable2[67] = 527;
        intTable2[68] = 32;
        intTable2[69] = 543;
        intTable2[70] = 33;
        intTable2[71] = 558;
        intTable2[72] = 34;
        intTable2[73] = 573;
        intTable2[74] = 35;
        intTable2[75] = 587;
        intTable2[76] = 602;
        intTable2[77] = 37;
        intTable2[78] = 616;
        intTable2[79] = 38;
        intTable2[80] = 630;
        intTable2[81] = 39;
        intTable2[82] = 644;
        intTable2[83] = 40;
        intTable2[84] = 658;
        intTable2[85] = 41;
        intTable2[86] = 672;
        intTable2[87] = 42;
        intTable2[88] = 685;
        intTable2[89] = 43;
        intTable2[90] = 698;
        intTable2[91] = 44;
        intTable2[92] = 711;
        intTable2[93] = 45;
        intTable2[94] = 724;
        intTable2[95] = 46;
        intTable2[96] = 737;
        intTable2[97] = 47;
        intTable2[98] = 749;
        intTable2[99] = 48;
        intTable2[100] = 761;
        intTable2[101] = 49;
        intTable2[102] = 773;
        intTable2[103] = 50;
        intTable2[104] = 784;
        intTable2[105] = 51;
        intTable2[106] = 796;
        intTable2[107] = 52;
        intTable2[108] = 807;
        intTable2[109] = 53;
        intTable2[110] = 818;
        intTable2[111] = 828;
        intTable2[112] = 55;
        intTable2[113] = 839;
        intTable2[114] = 56;
        intTable2[115] = 849;
        intTable2[116] = 57;
        intTable2[117] = 859;
        intTable2[118] = 58;
        intTable2[119] = 868;
        intTable2[120] = 59;
        intTable2[121] = 878;
        intTable2[122] = 60;
        intTable2[123] = 887;
        intTable2[124] = 61;
        intTable2[125] = 896;
        intTable2[126] = 62;
        intTable2[127] = 904;
        intTable2[128] = 63;
        intTable2[129] = 912;
        intTable2[130] = 64;
        intTable2[131] = 920;
        intTable2[132] = 65;
        intTable2[133] = 928;
        intTable2[134] = 66;
        intTable2[135] = 935;
        intTable2[136] = 67;
        intTable2[137] = 943;
        intTable2[138] = 68;
        intTable2[139] = 949;
        intTable2[140] = 69;
        intTable2[141] = 956;
        intTable2[142] = 70;
        intTable2[143] = 962;
        intTable2[144] = 968;
        intTable2[145] = 72;
        intTable2[146] = 974;
        intTable2[147] = 73;
        intTable2[148] = 979;
        intTable2[149] = 74;
        intTable2[150] = 984;
        intTable2[151] = 75;
        intTable2[152] = 989;
        intTable2[153] = 76;
        intTable2[154] = 994;
        intTable2[155] = 77;
        intTable2[156] = 998;
        intTable2[157] = 78;
        intTable2[158] = 1002;
        intTable2[159] = 79;
        intTable2[160] = 1005;
        intTable2[161] = 80;
        intTable2[162] = 1008;
        intTable2[163] = 81;
        intTable2[164] = 1011;
        intTable2[165] = 82;
        intTable2[166] = 1014;
        intTable2[167] = 83;
        intTable2[168] = 1016;
        intTable2[169] = 84;
        intTable2[170] = 1018;
        intTable2[171] = 85;
        intTable2[172] = 1020;
        intTable2[173] = 86;
        intTable2[174] = 1022;
        intTable2[175] = 87;
        intTable2[176] = 1023;
        intTable2[177] = 88;
        intTable2[178] = 1024;

        // build shortTable: sine of 0..90 degrees (index), scaled so that sin(90) == 1024
        short[] buffer = new short[intTable2[0]];
        // The buffer's length comes from slot 0 (91), giving indices 0 to 90. Each line writes
        // buffer[intTable2[a]] = intTable2[b]. The 91 lines hit 91 distinct indices, so each
        // degree is written exactly once. All values are at most 1024, so the short casts never
        // overflow.
        buffer[intTable2[1]] = (short) intTable2[1];
        // Degree 1 traced: slot 8 is 1 and slot 10 is 18, so buffer[1] = 18. That is 1024 times
        // sin 1 degree (17.87), rounded.
        buffer[intTable2[8]] = (short) intTable2[10];
        buffer[intTable2[9]] = (short) intTable2[11];
        buffer[intTable2[12]] = (short) intTable2[13];
        buffer[intTable2[14]] = (short) intTable2[15];
        buffer[intTable2[16]] = (short) intTable2[17];
        buffer[intTable2[18]] = (short) intTable2[19];
        buffer[intTable2[20]] = (short) intTable2[21];
        buffer[intTable2[22]] = (short) intTable2[23];
        buffer[intTable2[24]] = (short) intTable2[25];
        // No separate slot holds 10 as an index, so degree 10 reuses slot 4 (10) and gets 178.
        buffer[intTable2[4]] = (short) intTable2[26];
        buffer[intTable2[27]] = (short) intTable2[28];
        buffer[intTable2[29]] = (short) intTable2[30];
        buffer[intTable2[31]] = (short) intTable2[32];
        buffer[intTable2[33]] = (short) intTable2[34];
        buffer[intTable2[35]] = (short) intTable2[36];
        buffer[intTable2[37]] = (short) intTable2[38];
        buffer[intTable2[39]] = (short) intTable2[40];
        // Here slot 10 (18) is read as an index rather than a value, giving buffer[18] = 316.
        buffer[intTable2[10]] = (short) intTable2[41];
        buffer[intTable2[42]] = (short) intTable2[43];
        buffer[intTable2[44]] = (short) intTable2[45];
        buffer[intTable2[46]] = (short) intTable2[47];
        buffer[intTable2[48]] = (short) intTable2[49];
        buffer[intTable2[50]] = (short) intTable2[51];
        buffer[intTable2[52]] = (short) intTable2[53];
        buffer[intTable2[54]] = (short) intTable2[55];
        buffer[intTable2[56]] = (short) intTable2[57];
        buffer[intTable2[58]] = (short) intTable2[59];
        buffer[intTable2[60]] = (short) intTable2[61];
        buffer[intTable2[62]] = (short) intTable2[63];
        buffer[intTable2[64]] = (short) intTable2[65];
        buffer[intTable2[66]] = (short) intTable2[67];
        buffer[intTable2[68]] = (short) intTable2[69];
        buffer[intTable2[70]] = (short) intTable2[71];
        buffer[intTable2[72]] = (short) intTable2[73];
        buffer[intTable2[74]] = (short) intTable2[75];
        // Slot 11 (36) doubles as the index for degree 36, which gets slot 76 (602).
        buffer[intTable2[11]] = (short) intTable2[76];
        buffer[intTable2[77]] = (short) intTable2[78];
        buffer[intTable2[79]] = (short) intTable2[80];
        buffer[intTable2[81]] = (short) intTable2[82];
        buffer[intTable2[83]] = (short) intTable2[84];
        buffer[intTable2[85]] = (short) intTable2[86];
        buffer[intTable2[87]] = (short) intTable2[88];
        buffer[intTable2[89]] = (short) intTable2[90];
        buffer[intTable2[91]] = (short) intTable2[92];
        buffer[intTable2[93]] = (short) intTable2[94];
        buffer[intTable2[95]] = (short) intTable2[96];
        buffer[intTable2[97]] = (short) intTable2[98];
        buffer[intTable2[99]] = (short) intTable2[100];
        buffer[intTable2[101]] = (short) intTable2[102];
        buffer[intTable2[103]] = (short) intTable2[104];
        buffer[intTable2[105]] = (short) intTable2[106];
        buffer[intTable2[107]] = (short) intTable2[108];
        buffer[intTable2[109]] = (short) intTable2[110];
        // Slot 13 (54) doubles as the index for degree 54, which gets slot 111 (828).
        buffer[intTable2[13]] = (short) intTable2[111];
        buffer[intTable2[112]] = (short) intTable2[113];
        buffer[intTable2[114]] = (short) intTable2[115];
        buffer[intTable2[116]] = (short) intTable2[117];
        buffer[intTable2[118]] = (short) intTable2[119];
        buffer[intTable2[120]] = (short) intTable2[121];
        buffer[intTable2[122]] = (short) intTable2[123];
        buffer[intTable2[124]] = (short) intTable2[125];
        buffer[intTable2[126]] = (short) intTable2[127];
        buffer[intTable2[128]] = (short) intTable2[129];
        buffer[intTable2[130]] = (short) intTable2[131];
        buffer[intTable2[132]] = (short) intTable2[133];
        buffer[intTable2[134]] = (short) intTable2[135];
        buffer[intTable2[136]] = (short) intTable2[137];
        buffer[intTable2[138]] = (short) intTable2[139];
        buffer[intTable2[140]] = (short) intTable2[141];
        buffer[intTable2[142]] = (short) intTable2[143];
        // Slot 15 (71) doubles as the index for degree 71, which gets slot 144 (968).
        buffer[intTable2[15]] = (short) intTable2[144];
        buffer[intTable2[145]] = (short) intTable2[146];
        buffer[intTable2[147]] = (short) intTable2[148];
        buffer[intTable2[149]] = (short) intTable2[150];
        buffer[intTable2[151]] = (short) intTable2[152];
        buffer[intTable2[153]] = (short) intTable2[154];
        buffer[intTable2[155]] = (short) intTable2[156];
        buffer[intTable2[157]] = (short) intTable2[158];
        buffer[intTable2[159]] = (short) intTable2[160];
        buffer[intTable2[161]] = (short) intTable2[162];
        buffer[intTable2[163]] = (short) intTable2[164];
        buffer[intTable2[165]] = (short) intTable2[166];
        buffer[intTable2[167]] = (short) intTable2[168];
        buffer[intTable2[169]] = (short) intTable2[170];
        buffer[intTable2[171]] = (short) intTable2[172];
        buffer[intTable2[173]] = (short) intTable2[174];
        buffer[intTable2[175]] = (short) intTable2[176];
        // Degrees 87 and 88 both read slot 176, so both hold 1023. Near 90, neighbouring degrees
        // round to the same whole unit.
        buffer[intTable2[177]] = (short) intTable2[176];
        // Slot 17 (89) is the index for degree 89, which rounds up to the full 1024.
        buffer[intTable2[17]] = (short) intTable2[178];
        // Slot 2 (90) writes the last index. Degrees 89 and 90 both read slot 178, so the table
        // tops out at exactly 1024.
        buffer[intTable2[2]] = (short) intTable2[178];

        // Assigned from the local buffer. sineTable below copies this reference, so this block
        // must run before that initialiser.
        shortTable = buffer;
        // Created inside the same block, so it exists before fillTables is called at the end of
        // initialisation.
        random = new Random();
    }

    // The same tables under the names their readers use
    static int[] constants = intTable2;
    /**
     * These initialisers run after the first static block, so constants and sineTable receive the
     * filled arrays; moved above it, they would stay null. Each name refers to the same array
     * object as its private field, so a write through one is seen through the other.
     */
    static short[] sineTable = shortTable;

    static {
        // This block runs last, so any read of constants, sineTable or random made by
        // GeometryUtil.fillTables finds them already set. tanTable and cosTable are not assigned
        // anywhere in this class itself.
        GeometryUtil.fillTables();
    }
}
