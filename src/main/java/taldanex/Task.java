/*
 * Runs one queued task by its id, requests garbage collection, refreshes TaskManager when flagB is
 * set, and then reports completion to TaskState.
 */
package taldanex;

public final class Task implements Runnable {
    private final int taskId;

    Task(int id) {
        this.taskId = id;
    }

    private static int[] flags;
    static {
        flags = new int[1];
        flags[0] = 0x31 & (0x31 ^ -1);
    }

    public final void run() {
        try {
            TaskQueue.process(taskId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        System.gc();
        
        if (SettingsHolder.getSettings().flagB) {
            TaskManager.getInstance()
                    .update();
        }
        
        TaskState.onTaskFinished();
        // flags[0] is 0 (x & ~x), so taskRunning always ends false.
        TaskState.taskRunning = flags[0] != 0;
    }
}
