package taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Painter {

    // Draws the whole image with a transform
    public static void draw(Graphics g, Image img, int x, int y, int transform, int anchor) {
        // The anchor applies to the transformed region, whose width and height swap under the 90
        // and 270 degree transforms.
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
    }
}
