/*
 * Plain holder pairing an array of Kind values with a text and a count.
 */
package taldanex;

public final class Group
{

    public Group()
    {
    }

    public Kind[] kinds;
    public String text;
    public int count;

}
