/*
 * Holds four publicly writable short values, assigned in the constructor.
 */
package taldanex;

public final class ShortQuad
{
    /**
     * Fields are declared out of order, but the constructor assigns each parameter to its
     * same-named field.
     */
    public short second;
    public short fourth;
    public short third;
    public short first;

    public ShortQuad(short first, short second, short third, short fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
