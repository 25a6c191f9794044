package taldanex;

import java.util.Vector;

public final class Core extends Vector {

    // The game's event queue; post keeps the events in the order they come.
    public static final Core events = new Core();

    /**
     * Vector methods are synchronized, so posts from different threads are appended whole and in
     * the order they arrive.
     */
    public final void post(Object event) {
        addElement(event);
    }

    public abstract static class Handler extends StringDecoder {
    }
}
