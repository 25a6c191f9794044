/*
 * Plain mutable record of public descriptive fields with no behavior; callers read and write them
 * directly.
 */
package taldanex;

public final class Metadata
{
    public String title;
    public String name;
    public int size;
    public int offset;
    public String[] tags;
    public byte mode;
    public Block[] blocks;
    public int total;
}
