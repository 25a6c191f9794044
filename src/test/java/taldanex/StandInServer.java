package taldanex;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Vector;

/**
 * Runs the stand-in game server of stubs/ on a free port of this machine, the way its README
 * command does, and keeps the lines it prints.
 */
public final class StandInServer {

    public final int port;
    public final Process process;
    public final Vector lines = new Vector();

    public StandInServer(File imageFolder) throws Exception {
        // Port 0 lets the system pick a free port, and the probe is closed again so the child
        // process can bind that port itself.
        ServerSocket probe = new ServerSocket(0);
        port = probe.getLocalPort();
        probe.close();
        // The running JVM's own java launcher runs the single source file, and merged stderr means
        // a compile or start error becomes the first line read below.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GameServer.java",
                String.valueOf(port), imageFolder.getPath()).redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // This blocks until the server prints its first line, which it does only after its socket
        // is bound, so connecting after this returns does not race the bind.
        String first = out.readLine();
        if (first == null || !first.startsWith("listening")) {
            throw new IllegalStateException("the stand-in server did not start: " + first);
        }
        // Draining the output keeps the child from blocking on a full pipe and records every later
        // line for the tests.
        new Thread() {
            public void run() {
                try {
                    for (String line; (line = out.readLine()) != null;) {
                        lines.addElement(line);
                    }
                } catch (Exception closed) {
                }
            }
        }.start();
    }

    // Waits up to five seconds for the condition
    public static boolean await(Condition condition) throws Exception {
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
        }
        // The condition is checked once more after the last sleep, so a change in the final 50 ms
        // still counts.
        return condition.holds();
    }

    public interface Condition {
        boolean holds() throws Exception;
    }
}
