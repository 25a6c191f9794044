/*
 * An empty public class with no fields or methods.
 */
package taldanex;

public class Handle {
}
