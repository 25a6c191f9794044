/*
 * Declares an empty public class with no members.
 */
package taldanex;

public class Encoder {
}
