package taldanex;

import java.util.Vector;

public final class TaskQueue {

    // Runnables waiting to run
    public static Vector queue = new Vector();

    // Takes entry i out and runs it
    public static void process(int i) {
        Runnable task = (Runnable) queue.elementAt(i);
        // The entry is removed before it runs, so a task that throws or queues itself again does
        // not stay at i. Later entries move down one place.
        queue.removeElementAt(i);
        task.run();
    }
}
