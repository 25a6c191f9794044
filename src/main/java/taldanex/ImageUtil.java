package taldanex;

import javax.microedition.lcdui.Image;

public final class ImageUtil {

    // null for no bytes or bytes that are no image
    public static Image createImage(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            // Any decoding failure, such as bytes in an unsupported format, gives null instead of
            // an exception.
            return Image.createImage(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
