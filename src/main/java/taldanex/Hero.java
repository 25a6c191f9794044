/*
 * Builds a hero record whose tags and names come from decoding two encoded strings with
 * StringDecoder, both using one key value set once when the class loads. Labels, levels and rank
 * are kept by reference exactly as passed.
 */
package taldanex;

public final class Hero
{
    private static int[] key;

    static
    {
        key = new int[1];
        key[0] = 155;
    }

    public int id;
    public String[] names;
    public String[] tags;
    public String[] labels;
    public short[] levels;
    public short rank;
    
    public Hero(byte id, String tagData, String nameData, String[] labels, short[] levels, short rank)
    {
        // The byte parameter widens with sign extension, so id always lies between -128 and 127.
        this.id = id;
        tags = StringDecoder.tagDecoder.decode(tagData, key[0]);
        names = StringDecoder.nameDecoder.decode(nameData, key[0]);
        this.labels = labels;
        this.levels = levels;
        this.rank = rank;
    }
}
