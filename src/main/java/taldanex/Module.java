package taldanex;

/**
 * A marker interface that declares no methods.
 */
public interface Module {
}
