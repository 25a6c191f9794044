package taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Frame {

    // Draws the sink's picture centred at x, y, inside a frame n pixels out from it
    public static void draw(Graphics g, Sink sink, int x, int y, int n, int style) {
        Image image = sink.image;
        g.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(style);
        // The rectangle leaves n free pixels on every side. An image 20 by 10 at (50, 50) with n =
        // 2 fills x 40..59; the frame runs x 37..62, leaving 60 and 61 free.
        g.drawRect(x - image.getWidth() / 2 - n - 1, y - image.getHeight() / 2 - n - 1,
                image.getWidth() + 2 * n + 1, image.getHeight() + 2 * n + 1);
    }
}
