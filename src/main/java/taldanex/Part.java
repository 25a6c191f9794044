package taldanex;

/**
 * An empty public class with no members.
 */
public class Part {
}
