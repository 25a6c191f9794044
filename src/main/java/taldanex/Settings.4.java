package taldanex;

/**
 * Plain mutable holder: fields are public and never validated.
 */
public final class Settings {
    public int mode;
    public int level;
    public String name = "";
    public int count;
    public Handler  handler;
}
