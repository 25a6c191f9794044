package taldanex;

public class TextCodec extends StringDecoder {
}
