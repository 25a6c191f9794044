/*
 * Holds five public static integers as shared global state, with no logic.
 */
package core;

public final class PlayerStats {
    public static int optionMode;
    public static int firstValue;
    public static int secondValue;
    public static int thirdValue;
    public static int fourthValue;
}
