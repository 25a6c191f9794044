package taldanex;

public class Messages extends MessageBox {
}
