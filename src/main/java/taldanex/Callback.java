package taldanex;

/**
 * handle receives the triggering Event, which may be any value.
 * Callbacks receive start before any handle call.
 */
public interface Callback {

  void handle(Event input);

    public void start();

    public void handle(final String lhs, final String rhs);
}
