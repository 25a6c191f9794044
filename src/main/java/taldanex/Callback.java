package taldanex;

/**
 * Single-method interface; handle receives the triggering Event, which may be any value.
 */
public interface Callback {

  void handle(Event input);
}
