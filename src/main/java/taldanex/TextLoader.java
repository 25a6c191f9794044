package taldanex;

public final class TextLoader {

    // The resource's text, "" when it is absent
    public static String load(String path) {
        byte[] bytes = ResourceLoader.load(path);
        return bytes == null ? "" : new String(bytes);
    }
}
