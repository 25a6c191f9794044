package taldanex;

public class ShortMap extends java.util.Hashtable {
}
