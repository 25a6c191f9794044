/*
 * Bundles a title, a two-dimensional string array and four integer fields, all public.
 */
package taldanex;

public final class StringTable
{
    public String[][] strings;
    public int row;
    public int column;
    public int count;
    public String title;
    public int selected;
}
