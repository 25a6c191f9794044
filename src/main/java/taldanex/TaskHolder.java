package taldanex;

public final class TaskHolder {
    public boolean running;
    // The name of the thread to interrupt
    public String target;
}
