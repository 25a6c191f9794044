package taldanex;

public class ItemVector extends java.util.Vector {
}
