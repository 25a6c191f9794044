package taldanex;

/**
 * An empty public class with neither state nor behaviour.
 */
public class SecondPart {
}
