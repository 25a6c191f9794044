package taldanex;

public class CodeTable extends java.util.Hashtable {
}
