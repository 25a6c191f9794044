/*
 * Holds the image that Frame draws inside a rectangle.
 */
package taldanex;

import javax.microedition.lcdui.Image;

public final class Sink {
    public Image image;
}
