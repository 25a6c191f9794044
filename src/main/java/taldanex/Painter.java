package taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's drawing surface: draws through the Graphics it is made over.
 */
public final class Painter {

    public Graphics g;

    public Painter(Graphics g) {
        this.g = g;
    }

    public final void drawImage(Image img, int x, int y, int anchor) {
        g.drawImage(img, x, y, anchor);
    }

    // Draws the whole image with a transform
    public static void draw(Painter painter, Image img, int x, int y, int transform, int anchor) {
        painter.g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
    }

    public final void paint(int rgb) {
        g.setColor(rgb);
    }

    public final void update(int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }

    public final void write(int dx, int dy) {
        g.translate(dx, dy);
    }

    public final int getX() {
        return g.getTranslateX();
    }

    public final int getY() {
        return g.getTranslateY();
    }

    public final void writeAll(int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
    }
}
