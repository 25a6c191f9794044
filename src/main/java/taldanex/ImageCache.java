/*
 * Keeps two tables of entries keyed by the id as a decimal string. getOrLoad fills pending entries
 * from bundled resources, local storage or a network request. load stores bytes that arrive later
 * into the same pending entries. getImage keeps a separate cache and asks the Requester for an id
 * only when that id's entry is first created.
 */
package taldanex;

import javax.microedition.lcdui.Image;

public final class ImageCache {

    public static SynchronizedTable cache;
    public static SynchronizedTable pending;
    private static int[] flags = new int[1];

    static {
        // Evaluates to 0, since a value ANDed with its complement clears every bit; load uses it
        // as the byte offset when decoding.
        flags[0] = 0xe & (0xe ^ -1);

        pending = new SynchronizedTable();
        cache = new SynchronizedTable();
    }

    public static ImageEntry getOrLoad(short id) {
        try {
            ImageEntry image;
            // An entry whose image is still null is tried again on every call, so callers can poll
            // until the image is set.
            if ((image = ((ImageEntry) pending.get(String.valueOf(id)))) == null
                    || (image != null && image.image == null)) {
                if (image == null) {
                    image = new ImageEntry();
                    pending.put(String.valueOf(id), image);
                }
                image.image = ImageUtil.createImage(ResourceLoader.load(new StringBuffer(StringDecoder.decode("0D130802534011")).append(id).toString()));
                // Fall back to storage or the network, at most once every 10 seconds
                if (image.image == null
                        && System.currentTimeMillis()
                                / 1000L
                                - image.requestTime > 10) {
                    // Stamped before the attempts so that a failure here still holds off retries
                    // for the next 10 seconds.
                    image.requestTime = (int) (System.currentTimeMillis()
                            / 1000L);
                    // Negative ids skip local storage and go straight to the network request.
                    if (id >= 0) {
                        image.image = ImageStorage.loadImage(new StringBuffer(StringDecoder.decode("471008016F554444075A")).append(id).append(StringDecoder.decode("46050000")).toString());
                    }
                    if (image.image == null
                            && Session.getInstance().connected) {
                        Requester.getInstance()
                                .requestImage(id);
                        image.requestTime = (int) (System.currentTimeMillis() / 1000L);
                    }
                }
            }
            return image;
        } catch (Exception e) {
            // Any exception yields null instead of an entry.
            return null;
        }
    }

    public static ResourceEntry getImage(short id) {
        ResourceEntry image;
        // Only the call that creates the entry sends a request; later calls return that same entry
        // whatever its state.
        if ((image = (ResourceEntry) cache.get(String.valueOf(id))) == null) {
            image = new ResourceEntry();
            cache.put(String.valueOf(id), image);
            Requester.getInstance()
                    .requestResource(id);
        }
        return image;
    }

    public static void load(short id, byte[] data) {
        ImageEntry image;
        try {
            if ((image = (ImageEntry) pending.get(String.valueOf(id))) == null) {
                image = new ImageEntry();
            }
            // Registers a new entry so later getOrLoad calls find this result.
            pending.put(String.valueOf(id), image);
            if (data.length > 0) {
                image.image = Image.createImage(data, flags[0], data.length);
            } else {
                // Empty data marks a failed fetch; stamping the time makes getOrLoad wait more
                // than 10 seconds before asking again.
                image.requestTime = (int) (System.currentTimeMillis() / 1000L);
            }
        } catch (Exception e) {
        }
    }
}
