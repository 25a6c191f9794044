package taldanex;

public class ElementVector extends java.util.Vector {
}
