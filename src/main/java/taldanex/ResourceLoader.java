/*
 * Reads a resource found through this class fully into memory, chunk by chunk, returning null when
 * it is absent or a read fails, and closes the stream in every case.
 */
package taldanex;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class ResourceLoader {

    /**
     * A path starting with a slash starts at the resource root; a relative path is resolved
     * against this class's package.
     */
    public static InputStream getResourceAsStream(String path) {
        return ResourceLoader.class.getResourceAsStream(path);
    }

    // The resource's bytes, null when it is absent
    public static byte[] load(String path) {
        InputStream in = getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int count;
            // read returns -1 at end of stream; each pass appends only the count actually read.
            while ((count = in.read(chunk)) > 0) {
                out.write(chunk, 0, count);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }
}
