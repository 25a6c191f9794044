package taldanex;

import javax.microedition.lcdui.Image;

/**
 * Records its creation time once, at construction.
 */
public final class Sprite {

	public Image image = null;

	public long elapsed = 0;

	public long startMillis;

	public Sprite() {

		this.startMillis = System.currentTimeMillis();

	}

}
