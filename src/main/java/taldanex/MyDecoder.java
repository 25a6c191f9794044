package taldanex;

public class MyDecoder extends StringDecoder {
}
