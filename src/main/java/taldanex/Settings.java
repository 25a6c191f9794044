/*
 * Holds per-instance options and the static defaults that the constructors read. Static blocks
 * fill values and table when the class loads, before any constructor runs. The no-argument
 * constructor copies mask (-1, all bits set) and flagB from values, while the one-text constructor
 * takes length from table and config from Config.DEFAULT.
 */
package taldanex;

public final class Settings
{
    public int mask;
    public boolean flagA;
    public boolean flagB;
    private static int[] values;
    static
    {
        values = new int[2];
        values[0] = -1;
        // x & (x ^ -1) is x & ~x, which is 0, so flagB starts false.
        values[1] = 0x47 & (0x47 ^ -1);
    }

    public Settings()
    {
        mask = values[0];
        flagB = values[1] != 0;
    }

    private static int[] flags = new int[1];
    public static boolean enabled;

    static {
        flags[0] = 1;
        // flags[0] is set to 1 just above, so enabled always starts true.
        enabled = flags[0] != 0;
    }

    // Holds the default length used when only a text is given.
    private static int[] table;
    public int length;
    public String text;
    Config config;
    
    public Settings(final String text, final Config config, final int length) {
        this.config = config;
        this.text = text;
        this.length = length;
    }
    
    public Settings(final String text) {
        this.config = Config.DEFAULT;
        this.text = text;
        this.length = table[0];
    }
    
    static {
        (Settings.table = new int[1])[0] = 20;
    }

    public int mode;
    public int level;
    public String name = "";
    public int count;
    public Handler  handler;
}
