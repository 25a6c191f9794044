package guard;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.Permission;

import org.junit.Test;

/**
 * The check reads the text at a path it builds from its number table. The test takes the path and
 * the marker from the check itself at run time and writes no text that passes the check.
 */
public class IntegrityCheckTest {

    // The check as a MIDlet holds it: a class loader of its own, whose class path is the test's root
    // and the program's classes, so that no other jar's manifest stands before the one the test writes
    private static Class check;

    /**
     * The check's own private static String is read at run time, so the test holds no copy of the
     * value.
     */
    private static String built(String name) throws Exception {
        Field field = check.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(null);
    }

    private static boolean exited;

    // Whether check ends the program (the exit is refused, and check swallows the refusal)
    private static boolean exits() throws Exception {
        // The current manager is restored after the call; the call itself has to return normally
        // for that to happen.
        SecurityManager before = System.getSecurityManager();
        exited = false;
        System.setSecurityManager(new SecurityManager() {
            public void checkExit(int status) {
                exited = true;
                throw new SecurityException("exit " + status);
            }

            // Every permission other than exit is allowed, so the reflective call and file access
            // still work.
            public void checkPermission(Permission permission) {
            }
        });
        check.getMethod("check").invoke(null);
        System.setSecurityManager(before);
        return exited;
    }

    private static void write(File resource, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(resource);
        // The text is written in the platform's default encoding.
        out.write(text.getBytes());
        out.close();
    }

    @Test
    public void endsTheProgramOnlyWhenTheMarkerStandsWithoutTheTargetAfterIt() throws Exception {
        // Two directories above the test class (past guard/) is the root of the test classes.
        File root = new File(IntegrityCheckTest.class.getResource("IntegrityCheckTest.class").toURI()).getParentFile().getParentFile();
        URL classes = IntegrityCheck.class.getProtectionDomain().getCodeSource().getLocation();
        check = new URLClassLoader(new URL[] { root.toURI().toURL(), classes }, null).loadClass(IntegrityCheck.class.getName());
        File resource = new File(root, built("encoded"));
        resource.getParentFile().mkdirs();
        try {
            // No file, a file without the marker, then the marker followed by text other than the
            // target: only the last ends the program.
            assertFalse(exits());
            write(resource, "x\n");
            assertFalse(exits());
            write(resource, "x\n" + built("marker") + " y\n");
            assertTrue(exits());
        } finally {
            // The file is deleted even when an assertion fails, so later runs start without it.
            resource.delete();
        }
    }
}
