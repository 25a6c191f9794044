package taldanex;

/**
 * A bare holder of a name and a size.
 */
public final class Metadata {

    public String name;
    public int size;

}
