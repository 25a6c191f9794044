/*
 * Declares an empty public class with neither state nor behaviour.
 */
package taldanex;

public class FirstPart {
}
