/*
 * An empty public class with neither fields nor methods.
 */
package taldanex;

public class Kind {
}
