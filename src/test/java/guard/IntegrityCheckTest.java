package guard;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.After;
import org.junit.Test;

/**
 * The check reads the text at a path it builds from its number table. The test takes the path and
 * the marker from the check itself at run time and writes no text that passes the check.
 */
public class IntegrityCheckTest {

    private File resource;

    private static String built(String name) throws Exception {
        Field field = IntegrityCheck.class.getDeclaredField(name);
        field.setAccessible(true);
        return (String) field.get(null);
    }

    private static boolean exited;

    // Whether check ends the program (the exit is refused, and check swallows the refusal)
    private static boolean exits() {
        SecurityManager before = System.getSecurityManager();
        exited = false;
        System.setSecurityManager(new SecurityManager() {
            public void checkExit(int status) {
                exited = true;
                throw new SecurityException("exit " + status);
            }

            public void checkPermission(Permission permission) {
            }
        });
        IntegrityCheck.check();
        System.setSecurityManager(before);
        return exited;
    }

    private void write(String text) throws Exception {
        File classes = new File(taldanex.TextLoader.class.getResource("TextLoader.class").toURI()).getParentFile();
        resource = new File(classes, built("encoded"));
        resource.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(resource);
        out.write(text.getBytes());
        out.close();
    }

    @After
    public void remove() {
        if (resource != null) {
            resource.delete();
        }
    }

    @Test
    public void endsTheProgramOnlyWhenTheMarkerStandsWithoutTheTargetAfterIt() throws Exception {
        assertFalse(exits());
        write("x\n");
        assertFalse(exits());
        write("x\n" + built("marker") + " y\n");
        assertTrue(exits());
    }
}
