/*
 * An empty public class with neither state nor behaviour.
 */
package taldanex;

public class Cell {
}
