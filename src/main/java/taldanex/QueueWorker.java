package taldanex;

import java.util.Vector;

public final class QueueWorker
implements Runnable {
    private Connection connection;
    private static int[] zeroIndex;
    private Vector queue;

    @Override
    public final void run() {
        try {
            while (this.connection.running) {
                if (Connection.isReady(this.connection)) {
                    // Drain the queue from the head while the connection accepts items
                    while (this.queue.size() > 0) {
                        // The head is read and removed under the queue's lock, so another thread's
                        // enqueue or clear acts before or after, never between; a clear since the
                        // size check leaves nothing to take.
                        PacketBuffer item;
                        synchronized (this.queue) {
                            if (this.queue.isEmpty()) {
                                break;
                            }
                            item = (PacketBuffer) this.queue.elementAt(QueueWorker.zeroIndex[0]);
                            this.queue.removeElementAt(QueueWorker.zeroIndex[0]);
                        }
                        Connection.write(this.connection, item);
                    }
                }
                // Sleeping 10 ms per pass keeps the loop from spinning when the queue is empty or
                // the connection is not ready.
                Thread.sleep(10L);
            }
            return;
        }
        catch (InterruptedException interruptedException) {
            // Interruption ends the worker quietly, leaving any remaining items in the queue.
            return;
        }
    }

    public QueueWorker(Connection connection) {
        this.connection = connection;
        this.queue = new Vector();
    }

    public final void enqueue(PacketBuffer item) {
        this.queue.addElement(item);
    }

    public final void clear() {
        this.queue.removeAllElements();
    }

    static {
        QueueWorker.zeroIndex = new int[1];
        // Always evaluates to 0, the index of the queue head
        QueueWorker.zeroIndex[0] = 0x1B & (0x1B ^ -1);
    }
}
