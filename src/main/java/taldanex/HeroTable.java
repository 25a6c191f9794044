/*
 * Allocates an empty HeroItem array whose length depends on a mode number, with both mode values
 * and lengths read from one static table.
 */
package taldanex;

public final class HeroTable {
    private static int[] codes = new int[6];

    public HeroItem[] items;

    static {
        codes[0] = 8;
        codes[1] = 1;
        codes[2] = 18;
        codes[3] = 2;
        codes[4] = 10;
        codes[5] = 3;
    }

    // The mode picks the size of the item array.
    public HeroTable(int mode) {
        // Mode 0 gives 8 slots, 1 gives 18, 2 gives 10 and 3 gives 2; any other mode leaves items
        // null.
        if (mode == 0) {
            this.items = new HeroItem[codes[0]];
        }
        if (mode == codes[1]) {
            this.items = new HeroItem[codes[2]];
        }
        if (mode == codes[3]) {
            this.items = new HeroItem[codes[4]];
        }
        if (mode == codes[5]) {
            this.items = new HeroItem[codes[3]];
        }
    }
}
