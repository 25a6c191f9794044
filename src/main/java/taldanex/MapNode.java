/*
 * Declares an empty public class that has no members.
 */
package taldanex;

public class MapNode {
}
