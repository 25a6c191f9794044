/*
 * Declares a protected static code map and seven lookup arrays for subclasses; none is allocated
 * here.
 */
package tables;

public class TablesBase {
    protected static int[] codeMap;
    protected static int[] lookup0;
    protected static int[] lookup1;
    protected static int[] lookup2;
    protected static int[] lookup3;
    protected static int[] lookup4;
    protected static int[] lookup5;
    protected static int[] lookup6;
}
