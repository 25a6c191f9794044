/*
 * Declares an empty public class with no members at all.
 */
package taldanex;

public class Level {
}
