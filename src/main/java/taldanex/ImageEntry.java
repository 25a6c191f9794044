package taldanex;

import javax.microedition.lcdui.Image;

public final class ImageEntry {
    public Image image;
    // When the image was last asked for, in seconds
    public int requestTime;
}
