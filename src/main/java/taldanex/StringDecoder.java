package taldanex;

/**
 * Stand-in: the project hides its own strings behind this decoder, and by the project's rule no
 * working decoder is written. decode hands its text back unchanged.
 */
public class StringDecoder {

    public static StringDecoder tagDecoder = new StringDecoder();
    public static StringDecoder nameDecoder = new StringDecoder();

    public static String decode(String text) {
        return text;
    }

    public String[] decode(String data, int key) {
        // The key is not used; the result always has exactly one element.
        return new String[] { data };
    }
}
