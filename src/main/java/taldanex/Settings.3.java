package taldanex;

public final class Settings
{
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
    
    public Settings() {
    }
    
    public Settings(final String text) {
        // Config falls back to Config.DEFAULT.
        this.config = Config.DEFAULT;
        this.text = text;
        // When only a text is given, the length comes from the single static table slot, which
        // holds 20.
        this.length = table[0];
    }
    
    static {
        (Settings.table = new int[1])[0] = 20;
    }
}
