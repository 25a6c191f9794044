package taldanex;

public final class Game {

    // Shared overrides of the engines' own values
    public static Game state = new Game();

    public boolean phaseOverridden;
    public int phaseValue;
    public boolean limitOverridden;
    public int cycleLimit;
    public boolean cellCountOverridden;
    public int cellCount;
}
