/*
 * Plain holder for a numeric code, a text and an int value, starting as zero, null and zero until
 * assigned.
 */
package taldanex;

public final class Info
{

    public int code;
    public String text;
    public int value;

}
