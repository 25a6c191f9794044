/*
 * Pairs a string label with a byte value, both publicly writable.
 */
package taldanex;

public final class NamedByte
{
    public String name;
    public byte value;
    public NamedByte(String name, byte value)
    {
        this.name = name;
        this.value = value;
    }
}
