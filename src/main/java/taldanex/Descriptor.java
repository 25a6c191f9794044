/*
 * Data holder pairing a label and description with an integer weight.
 */
package taldanex;

public final class Descriptor {

    public String label;

    public String description;

    public int weight;

}
