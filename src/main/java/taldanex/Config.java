/*
 * Provides a single shared DEFAULT instance of an otherwise memberless class.
 */
package taldanex;

public final class Config {
    public static final Config DEFAULT = new Config();
}
