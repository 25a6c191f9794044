package taldanex;

public class StringCodec extends StringDecoder {
}
