/*
 * Tests the runnables that take work from TaskQueue.queue, the thread interrupter and QueueWorker.
 * boot() shows GameCanvas and waits for its first paint; because paint sets Screen.width,
 * repainted() zeroes it after checking, so each later check sees only new paints. The static ran
 * Vector records task names in the order they ran and is cleared at the end of each test that uses
 * it.
 */
package taldanex;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.Test;

public class RunnersTest {

    @BeforeClass
    public static void boot() throws Exception {
        Device.boot();
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
        Device.current();
        // the paint of its showing
        Thread.sleep(300);
    }

    private static final Vector ran = new Vector();

    /**
     * Runnable that logs its name into ran and, if asked, throws after logging, so a failing task
     * still leaves a trace.
     */
    private static Runnable task(final String name, final boolean fails) {
        return new Runnable() {
            public void run() {
                ran.addElement(name);
                if (fails) {
                    throw new IllegalStateException(name);
                }
            }
        };
    }

    // Whether the canvas was painted, which sets the screen size, within a while
    private static boolean repainted() throws Exception {
        Thread.sleep(300);
        boolean painted = Screen.width > 0;
        // Zeroing the width lets the next call tell a new paint from this one.
        Screen.width = 0;
        return painted;
    }

    @Test
    public void taskRunsItsEntryRefreshesWhenAskedAndReportsItFinishedEvenWhenItThrows() throws Exception {
        Screen.width = 0;
        TaskQueue.queue.addElement(task("a", false));
        TaskQueue.queue.addElement(task("b", true));
        int finished = TaskState.finished;
        TaskState.taskRunning = true;
        // Task(1) runs the queue's element 1, b, which throws; run still returns, removes b,
        // counts it finished and clears taskRunning, and with flagB off no repaint follows.
        new Task(1).run();
        assertEquals("[b]", ran.toString());
        assertEquals(1, TaskQueue.queue.size());
        assertEquals(finished + 1, TaskState.finished);
        assertFalse(TaskState.taskRunning);
        assertFalse(repainted());

        SettingsHolder.getSettings().flagB = true;
        // With flagB set, running a is followed by a repaint of the canvas.
        new Task(0).run();
        assertEquals("[b, a]", ran.toString());
        assertEquals(finished + 2, TaskState.finished);
        assertTrue(repainted());
        SettingsHolder.getSettings().flagB = false;
        ran.clear();
    }

    @Test
    public void gcRunnerClampsItsIndexToTheQueue() throws Exception {
        Screen.width = 0;
        TaskQueue.queue.addElement(task("a", false));
        TaskQueue.queue.addElement(task("b", false));
        TaskQueue.queue.addElement(task("c", true));
        int finished = TaskState.finished;
        // -1 is clamped up to 0 and runs a; 9 is clamped down to the last element and runs c,
        // which throws, leaving b alone in the queue.
        new GcRunner(-1).run();
        new GcRunner(9).run();
        assertEquals("[a, c]", ran.toString());
        assertFalse(repainted());
        SettingsHolder.getHost().active = true;
        TaskState.taskRunning = true;
        // With the host active the run repaints, and each of the three runs is counted as
        // finished.
        new GcRunner(0).run();
        assertEquals("[a, c, b]", ran.toString());
        assertTrue(repainted());
        assertEquals(finished + 3, TaskState.finished);
        assertFalse(TaskState.taskRunning);
        // Even with the queue now empty, a run still counts as finished.
        new GcRunner(0).run();
        assertEquals(finished + 4, TaskState.finished);
        SettingsHolder.getHost().active = false;
        ran.clear();
    }

    private static boolean interrupts(boolean running) throws Exception {
        Thread target = new Thread() {
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                }
            }
        };
        target.setName("target-" + running);
        target.start();
        TaskHolder holder = new TaskHolder();
        holder.running = running;
        holder.target = target.getName();
        // The interrupter is interrupted straight after it starts; within the joins, the target
        // stops only when holder.running is true.
        Thread interrupter = new Thread(new DelayedInterrupter(holder));
        interrupter.start();
        interrupter.interrupt();
        interrupter.join(1000);
        target.join(500);
        boolean stopped = !target.isAlive();
        // Wakes a target that was left sleeping so it does not outlive the test by 5 seconds.
        target.interrupt();
        return stopped;
    }

    @Test
    public void delayedInterrupterInterruptsTheNamedThreadOnlyWhileItsHolderRuns() throws Exception {
        assertTrue(interrupts(true));
        assertFalse(interrupts(false));
    }

    @Test
    public void queueWorkerSendsOnlyOnceTheKeyIsInstalledAndEndsOnInterrupt() throws Exception {
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Connection connection = new Connection();
        connection.connect("127.0.0.1", listener.getLocalPort());
        Socket peer = listener.accept();
        InputStream in = peer.getInputStream();
        QueueWorker worker = new QueueWorker(connection);
        Thread thread = new Thread(worker);
        thread.start();
        PacketBuffer packet = new PacketBuffer((byte) 3);
        packet.getDataOut().writeByte(1);
        worker.enqueue(packet);
        Thread.sleep(200);
        // Without a key the worker holds the packet, so nothing reaches the peer.
        assertEquals(0, in.available());

        byte[] key = { 5, 6 };
        connection.key = key;
        // Once the key is set and the cipher set up, the queued packet goes out: the plain bytes
        // 3, 0, 1, 1 are XORed with 5, 6, 5, 6 in turn.
        Connection.initCipher(key);
        byte[] sent = new byte[4];
        new java.io.DataInputStream(in).readFully(sent);
        assertArrayEquals(new byte[] { 3 ^ 5, 0 ^ 6, 1 ^ 5, 1 ^ 6 }, sent);

        // Interrupting the worker's thread ends its loop within a second.
        thread.interrupt();
        thread.join(1000);
        assertFalse(thread.isAlive());
        connection.close();
        peer.close();
        listener.close();
    }
}
