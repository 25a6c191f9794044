package taldanex;

import javax.microedition.lcdui.Image;

/**
 * Holds a seed value and an image used by the game.
 */
public final class Assets {
    /** The current seed used in the game. */
    public long seed;
    /**
     * Image used by the game; holds null until something assigns it.
     */
    public Image icon;
}
