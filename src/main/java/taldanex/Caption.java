/*
 * Mutable record of a text, a subtext and an integer height.
 */
package taldanex;

public final class Caption
{
    public String text;
    public int height;
    public String subtext;
}
