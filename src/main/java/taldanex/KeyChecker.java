/*
 * Checks a serial string against a fixed prefix and, if it matches, looks for substrings that
 * depend on the level to choose a reward id, which it posts as a KeyReward on Core.events. The
 * level is fixed at construction, and the static table supplies both the level boundaries and the
 * reward ids, so checkKey reads only table and level. Every literal string passes through
 * Core.Handler.decode before use.
 */
package taldanex;

public final class KeyChecker extends Core.Handler {
    private int level;
    /**
     * Holds the sentinel -1 at index 0, the level bounds 40, 50, 60, 70, 80, 90, 100 and 110, and
     * the reward ids; indexes 2, 10, 13, 23 and 25 each serve as the upper bound of one range and
     * the lower bound of the next.
     */
    private static int[] table = new int[28];

    static {
        table[0] = (-1);
        table[1] = (40);
        table[2] = (50);
        table[3] = (34);
        table[4] = (35);
        table[5] = (52);
        table[6] = (14);
        // 2 XOR 0xD evaluates to 15.
        table[7] = (2 ^ 0xD);
        table[8] = (68);
        table[9] = (16);
        table[10] = (60);
        table[11] = (67);
        table[12] = (44);
        table[13] = (70);
        table[14] = (41);
        table[15] = (59);
        table[16] = (24);
        table[17] = (45);
        table[18] = (80);
        table[19] = (19);
        table[20] = (36);
        table[21] = (54);
        table[22] = (90);
        table[23] = (100);
        table[24] = (141);
        table[25] = (110);
        table[26] = (142);
        table[27] = (143);
    }

    public KeyChecker(int pLevel) {
        level = pLevel;
    }

    /**
     * Has no body, so calling it leaves level and table unchanged.
     */
    protected final void reset() {
    }

    public final String toString() {
        // The result is the decoded text followed directly by the level number.
        StringBuffer sBuffer = new StringBuffer(Core.Handler.decode("2B1D8FDCAD14535F1B064E"));
        sBuffer.append(level);
        return sBuffer.toString();
    }

    // Picks a reward id from the serial's contents, depending on the current level range, and posts it.
    public final void checkKey(String pSerial) {
        // A serial without this decoded prefix is ignored and nothing is posted.
        if (pSerial.startsWith(Core.Handler.decode("3C1D8FDD975A114400B6D447F4A5F293480D1B868A914510001C8FDCB75A114489CFCF0E"))) {
            // Starts at -1 so that when no substring matches, the final keyval > 0 test fails.
            int keyval = table[0];
            // The ranges are disjoint half-open intervals, so at most one block runs; for example,
            // level 55 satisfies only 50 <= level < 60. A level below 40, or from 80 up to 89,
            // enters no block.
            if (level >= table[1] && level < table[2]) {
                // indexOf > 0 requires the substring to start after the first character, so a
                // match at index 0 does not count. The checks are not exclusive, so when several
                // substrings are present, the last matching check in the block sets keyval.
                if (pSerial.indexOf(Core.Handler.decode("ACE58FDD935B11780D1707")) > 0) {
                    keyval = table[3];
                }
                if (pSerial.indexOf(Core.Handler.decode("20140000107954591A1A")) > 0) {
                    keyval = table[4];
                }
                if (pSerial.indexOf(Core.Handler.decode("3A94D5CC5E53117B09051E06")) > 0) {
                    keyval = table[5];
                }
                if (pSerial.indexOf(Core.Handler.decode("3A94D5CC5E531171071E0700515C504209")) > 0) {
                    keyval = table[6];
                }
                if (pSerial.indexOf(Core.Handler.decode("3EB6CF0458145FF3D21C4E2E445B")) > 0) {
                    keyval = table[7];
                }
                if (pSerial.indexOf(Core.Handler.decode("26B6D40E10755F4A0D1B")) > 0) {
                    keyval = table[8];
                }
                if (pSerial.indexOf(Core.Handler.decode("3C1D1B0957145DF5C11B09476455584209")) > 0) {
                    keyval = table[9];
                }
            }
            if (level >= table[2] && level < table[10]) {
                if (pSerial.indexOf(Core.Handler.decode("26B6D40E107B5F44091E0B")) > 0) {
                    keyval = table[11];
                }
                // Example: at level 55 with both this and the previous substring present, keyval
                // ends as 44 from table[12].
                if (pSerial.indexOf(Core.Handler.decode("ACE58FDCB95A5910271E0F0A51")) > 0) {
                    keyval = table[12];
                }
            }
            if (level >= table[10] && level < table[13]) {
                if (pSerial.indexOf(Core.Handler.decode("231D1B47F4A5F29148B1FF868BBB1171031407")) > 0) {
                    keyval = table[14];
                }
                if (pSerial.indexOf(Core.Handler.decode("25B0C70E107C5E5E0D")) > 0) {
                    keyval = table[15];
                }
                if (pSerial.indexOf(Core.Handler.decode("ACE58FDCB95A59102116060E545558")) > 0) {
                    keyval = table[16];
                }
                if (pSerial.indexOf(Core.Handler.decode("20140000105AF28A01552512425558")) > 0) {
                    keyval = table[17];
                }
            }
            if (level >= table[13] && level < table[18]) {
                if (pSerial.indexOf(Core.Handler.decode("2612ADD35914F5A189CEEF09107B435F0B1D07")) > 0) {
                    keyval = table[19];
                }
                if (pSerial.indexOf(Core.Handler.decode("ACE58FDCA35A5610231C1D0259")) > 0) {
                    keyval = table[20];
                }
                if (pSerial.indexOf(Core.Handler.decode("ACE58FDCB15A117809071B0A5F405E")) > 0) {
                    keyval = table[21];
                }
            }
            if (level >= table[22] && level < table[23]) {
                if (pSerial.indexOf(Core.Handler.decode("ACE501868A955F103BB3CF09")) > 0) {
                    keyval = table[24];
                }
            }
            if (level >= table[23] && level < table[25]) {
                if (pSerial.indexOf(Core.Handler.decode("ACE58FDD935B11611D94D5D0")) > 0) {
                    keyval = table[26];
                }
            }
            // This range has no upper bound, so any level of 110 or more qualifies.
            if (level >= table[25]) {
                if (pSerial.indexOf(Core.Handler.decode("3B1C000F1060D08BC555250ED18FB045")) > 0) {
                    keyval = table[27];
                }
            }
            // Every reward id in the table is positive, so this test only filters out the -1
            // sentinel left when no check matched.
            if (keyval > 0) {
                Core.events
                    .post(new KeyReward(keyval));
            }
        }
    }
}
