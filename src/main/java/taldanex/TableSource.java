package taldanex;

/**
 * An interface that declares no methods.
 */
public interface TableSource {
}
