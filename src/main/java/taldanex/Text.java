package taldanex;

public class Text extends StringDecoder {
}
