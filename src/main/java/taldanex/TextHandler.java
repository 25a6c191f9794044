package taldanex;

/**
 * Abstract base for text handlers, each carrying an enabled flag.
 */
public abstract class TextHandler {

    public boolean enabled;

    public abstract void handle(String text);
}
