/*
 * Base for objects that step and apply themselves to a Target, with four shared Handle instances.
 */
package taldanex;

public abstract class Handles {

    public static Handle firstHandle;
    public static Handle secondHandle;
    public static Handle thirdHandle;
    public static Handle fourthHandle;

    static {
        // Runs once when the class loads, so every subclass sees these same four instances.
        Handles.firstHandle = new Handle();
        Handles.secondHandle = new Handle();
        Handles.thirdHandle = new Handle();
        Handles.fourthHandle = new Handle();
    }

    public abstract void step();

    public abstract void apply(final Target target);
}
