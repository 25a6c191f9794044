/*
 * Draws a timed countdown box for a game object and answers its phase, cycle limit and cell count.
 * The phaseValue, cycleLimit and countCells methods each return a value from Game.state when its
 * matching override flag is set, and the instance field otherwise. draw and isTimedOut both
 * compare time since startTime against duration.
 */
package taldanex;

import javax.microedition.lcdui.Graphics;

public final class Engine {
    /**
     * Index 0 and index 7 serve as false and true flags; the other entries are colours and pixel
     * sizes used by draw.
     */
    private static int[] table = new int[8];
    public int index;
    public long startTime;
    public int phase;
    public Cell[] cells;
    public int limit;
    public short flags;
    public int offset;
    public int duration;
    public int total;
    public int counter;
    public boolean running;
    public Sink sink;
    static {
        table[0] = 0;
        table[1] = 3355443;
        table[2] = 6;
        table[3] = 2;
        table[4] = 4473924;
        table[5] = 9;
        table[6] = 18;
        table[7] = 1;
    }
    {
        // New instances start with running false, because table[0] is 0.
        this.running = (table[0] != 0);
    }
    public final int phaseValue() {
        if (Game.state.phaseOverridden) {
            return Game.state.phaseValue;
        }
        return this.phase;
    }
    public final int cycleLimit() {
        if (Game.state.limitOverridden) {
            return Game.state.cycleLimit;
        }
        return this.limit;
    }
    public final boolean isTimedOut() {
        // Returns true only while less than duration milliseconds have passed since startTime.
        // With a duration of zero or less, it is false at once.
        if (System.currentTimeMillis() - this.startTime < this.duration) {
            return (table[7] != 0);
        }
        return (table[0] != 0);
    }
    public final void draw(int x, int y, Graphics g) {
        Frame.draw(g, this.sink, x, y, table[0], Style.frame);
        long elapsed;
        if ((elapsed = System.currentTimeMillis() - this.startTime) < this.duration) {
            g.setColor(table[1]);
            // blink: switch colour on part of each tick cycle
            if (this.running && Clock.tick % table[2] > table[3]) {
                g.setColor(table[4]);
            }
            // remaining bar shrinks from the top as time passes
            int step = (int)(elapsed * table[6] / this.duration);
            g.fillRect(x - table[5], y - table[5] + step, table[6], table[6] - step);
            return;
        }
        // Once time is up, only the frame is drawn and blinking stops until running is set again.
        this.running = (table[0] != 0);
    }
    public final int countCells() {
        if (Game.state.cellCountOverridden) {
            return Game.state.cellCount;
        }
        return this.index;
    }
}
