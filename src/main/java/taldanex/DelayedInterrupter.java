/*
 * Acts as a watchdog: after sleeping 20 seconds it interrupts the holder's target thread, unless
 * the holder no longer reports running.
 */
package taldanex;

public final class DelayedInterrupter implements Runnable {
    private TaskHolder holder;

    DelayedInterrupter(TaskHolder holder) {
        this.holder = holder;
    }

    public final void run() {
        try {
            // If this sleep is interrupted, the wait ends early and the running check happens at
            // once.
            Thread.sleep(20000);
        } catch (InterruptedException e) {
        }
        try {
            if (!this.holder.running) {
                return;
            }
            ThreadFinder.find(this.holder.target).interrupt();
        } catch (Exception e2) {
        }
    }
}
