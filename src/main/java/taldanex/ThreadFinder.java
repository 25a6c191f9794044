package taldanex;

import java.util.Iterator;

public final class ThreadFinder {

    // The live thread of that name, null when there is none
    public static Thread find(String name) {
        // This works on a snapshot of the live threads; when several share the name, whichever the
        // map gives first is returned.
        Iterator threads = Thread.getAllStackTraces().keySet().iterator();
        while (threads.hasNext()) {
            Thread thread = (Thread) threads.next();
            if (thread.isAlive() && thread.getName().equals(name)) {
                return thread;
            }
        }
        return null;
    }
}
