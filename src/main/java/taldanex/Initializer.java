package taldanex;

public final class Initializer {

    // The label words are not part of this program, so the labels are blank.
    public Initializer() {
        // Seven labels, all empty.
        Labels.E = new String[] { "", "", "", "", "", "", "" };
    }
}
