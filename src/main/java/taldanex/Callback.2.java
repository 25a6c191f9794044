package taldanex;

/**
 * Callbacks receive start before any handle call.
 */
public interface Callback {

    public void start();

    public void handle(final String lhs, final String rhs);
}
