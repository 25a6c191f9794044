package taldanex;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

    @BeforeClass
    public static void boot() throws Exception {
        Device.boot();
    }

    @Test
    public void menuOpensAScreenAndComesBack() throws Exception {
        // The constructor's steps after the line it stops at
        MenuScreen.selectedIndex = 0;
        GameScreen.menuScreen = new MenuScreen();
        GameCanvas.getInstance().currentScreen = GameScreen.getInstance();
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.getInstance());
        new Thread(GameCanvas.getInstance()).start();
        System.out.println(Device.current());
        int tick = Clock.tick;
        Thread.sleep(300);
        assertTrue(Clock.tick > tick);
        GameCanvas canvas = GameCanvas.getInstance();
        canvas.keyPressed(canvas.getKeyCode(Canvas.DOWN));
        canvas.keyPressed(canvas.getKeyCode(Canvas.DOWN));
        assertEquals(2, MenuScreen.selectedIndex);
        canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
        Form form = (Form) Device.current();
        System.out.println(form.getTitle() + " " + form.get(0));
        Device.choose(form, "2094D5C049");
        assertSame(canvas, Device.current());
        GameCanvas.stopped = true;
    }
}
