package taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Frame {

    // Draws the sink's picture centred at x, y, inside a frame n pixels out from it
    public static void draw(Painter painter, Sink sink, int x, int y, int n, int style) {
        Image image = sink.image;
        painter.drawImage(image, x, y, Graphics.HCENTER | Graphics.VCENTER);
        painter.paint(style);
        painter.g.drawRect(x - image.getWidth() / 2 - n - 1, y - image.getHeight() / 2 - n - 1,
                image.getWidth() + 2 * n + 1, image.getHeight() + 2 * n + 1);
    }
}
