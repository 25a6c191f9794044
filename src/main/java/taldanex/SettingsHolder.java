/*
 * Keeps one eagerly created holder whose Settings object and active flag are reached through
 * static getters.
 */
package taldanex;

public final class SettingsHolder {

    private static SettingsHolder host = new SettingsHolder();

    public Settings settings = new Settings();
    // The canvas is repainted after a task
    public boolean active;

    public static Settings getSettings() {
        return host.settings;
    }

    public static SettingsHolder getHost() {
        return host;
    }
}
