package taldanex;

public class Notifier extends MessageBox {
}
