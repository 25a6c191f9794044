package taldanex;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public final class ImageStorage {

    // The image in the first record of the named store, null when there is none
    public static Image loadImage(String name) {
        try {
            // false: a missing store is not created, and opening it throws, which ends up as null.
            RecordStore store = RecordStore.openRecordStore(name, false);
            try {
                // Record ids start at 1, so this is the first record ever added.
                return ImageUtil.createImage(store.getRecord(1));
            } finally {
                // The store is closed even when the record or the image cannot be read.
                store.closeRecordStore();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
