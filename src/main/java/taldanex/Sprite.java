/*
 * Places an image on a grid using shared layout constants and draws it anchored bottom-centre,
 * looking the image up by index at each paint.
 */
package taldanex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite {

    private int x;
    private int y;
    public int index;
    private static int[] layout;

	public Image image = null;

	public long elapsed = 0;

	public long startMillis;

    static {
        layout = new int[4];
        layout[0] = 24;
        layout[1] = 12;
        layout[2] = 3;
        layout[3] = Graphics.BOTTOM | Graphics.HCENTER;
    }
    
	public Sprite() {

		this.startMillis = System.currentTimeMillis();

	}

    public Sprite(int width, int index) {
        // For example, width 2 gives x = 2*24+12 = 60, and index 1 gives y = 1*24+24+3 = 51, which
        // is the image's bottom edge.
        this.x = (width * layout[0] + layout[1]);
        this.y = (index * layout[0] + layout[0] + layout[2]);
    }

    public final void paint(Graphics g) {
        if (!GameState.hideSprites
                && getImage() != null) {
            g.drawImage(getImage(), x, y, layout[3]);
        }
    }

    private Image getImage() {
        return (Image) Images.cache.get(String.valueOf(index));
    }
}
