package taldanex;

public final class Clock {

    // Ticks of the canvas loop
    public static int tick;
    public static Clock instance = new Clock();

    // The game time
    public long elapsedMillis;
}
