/*
 * An empty public class that declares no members at all.
 */
package taldanex;

public class Block {
}
