/*
 * Callback taking an integer event code and an untyped payload.
 */
package taldanex;

public interface Listener {
	void onEvent(int code, Object payload);
}
