package taldanex;

public final class CommandLabels {

    // The label the screens give their OK command
    public static final String OK_LABEL = StringDecoder.decode("24B3DE12");
}
