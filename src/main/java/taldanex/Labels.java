/*
 * Holds the static label array E, which Initializer fills with seven entries.
 */
package taldanex;

public final class Labels {
    public static String[] E;
}
