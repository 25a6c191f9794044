package taldanex;

public class Decoder extends StringDecoder {
}
