package taldanex;

import javax.microedition.lcdui.Image;

/**
 * The game's art is not part of this program: the frames are blank placeholder images.
 */
public final class Resources {

    public static Image[] images = new Image[4];

    static {
        for (int i = 0; i < images.length; i++) {
            // These images are mutable, 24 by 24, and start out white.
            images[i] = Image.createImage(24, 24);
        }
    }
}
