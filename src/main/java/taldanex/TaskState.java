/*
 * Tracks a running flag and counts finished tasks under the class lock.
 */
package taldanex;

public final class TaskState {

    public static boolean taskRunning;
    public static int finished;

    public static synchronized void onTaskFinished() {
        finished++;
    }
}
