package taldanex;

public class StringCipher extends StringDecoder {
}
