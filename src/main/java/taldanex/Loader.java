package taldanex;

public class Loader extends TaskManager {
}
