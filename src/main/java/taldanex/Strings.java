package taldanex;

public class Strings extends StringDecoder {

    public static String get(String text) {
        return decode(text);
    }
}
