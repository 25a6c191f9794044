package taldanex;

public class ObjectList extends java.util.Vector {
}
