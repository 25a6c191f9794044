package taldanex;

public final class QueueWorker
implements Runnable {
    private Connection handler;
    private static int[] zeroIndex;
    private ItemVector queue;

    @Override
    public final void run() {
        try {
            while (this.handler.running) {
                if (Connection.isReady(this.handler)) {
                    // Drain the queue from the head while the handler accepts items
                    while (this.queue.size() > 0) {
                        // The head is read and then removed in two separate calls, so nothing here
                        // stops another thread's enqueue or clear from acting between them.
                        PacketBuffer item = (PacketBuffer) this.queue.elementAt(QueueWorker.zeroIndex[0]);
                        this.queue.removeElementAt(QueueWorker.zeroIndex[0]);
                        Connection.process(this.handler, item);
                    }
                }
                // Sleeping 10 ms per pass keeps the loop from spinning when the queue is empty or
                // the handler is not ready.
                Thread.sleep(10L);
            }
            return;
        }
        catch (InterruptedException interruptedException) {
            // Interruption ends the worker quietly, leaving any remaining items in the queue.
            return;
        }
    }

    public QueueWorker(Connection handler) {
        this.handler = handler;
        this.queue = new ItemVector();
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
