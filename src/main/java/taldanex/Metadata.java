package taldanex;

public final class Metadata
{
    /**
     * Fields start null or zero until assigned.
     */
    public String title;
    /**
     * A bare holder of a name and a size.
     */
    public String name;
    public int size;
    public int offset;
    public String[] tags;
    public byte mode;
    public Block[] blocks;
    public int total;
}
