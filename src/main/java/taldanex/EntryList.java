package taldanex;

public class EntryList extends java.util.Vector {
}
