package taldanex;

public final class TextLoader {

    // The text of the resource at that path from the root of the MIDlet's resources, "" when it is absent
    public static String load(String path) {
        byte[] bytes = ResourceLoader.load("/" + path);
        // The bytes are read in the platform's default encoding.
        return bytes == null ? "" : new String(bytes);
    }
}
