/*
 * Holds five public static integer settings and one text value as shared global state.
 */
package config;

public final class Settings {
    public static int firstSetting;
    public static int secondSetting;
    public static int thirdSetting;
    public static int firstOption;
    public static int secondOption;
    public static String text;
}
