package taldanex;

/**
 * Declares an interface with no methods to implement.
 */
public interface ValueProvider {
}
