package taldanex;

public class TextDecoder extends StringDecoder {
}
