package taldanex;

import java.util.Vector;

public final class ListFactory {

    public static ListFactory defaultFactory = new ListFactory();

    // The text cut into lines of at most max characters, at a space where there is one
    public final Vector wrap(String text, int max) {
        Vector lines = new Vector();
        // max must be at least 1: with 0 no cut shortens the text and the loop never ends.
        while (text.length() > max) {
            int cut = text.lastIndexOf(' ', max);
            // No space within the first max + 1 characters, or only one at index 0: the text is
            // cut hard at max.
            if (cut <= 0) {
                lines.addElement(text.substring(0, max));
                text = text.substring(max);
            } else {
                lines.addElement(text.substring(0, cut));
                // The space at the cut is dropped. "ab cd ef" with max 5 gives "ab", then "cd ef".
                text = text.substring(cut + 1);
            }
        }
        // The remainder is always added, so an empty text gives one empty line.
        lines.addElement(text);
        return lines;
    }
}
