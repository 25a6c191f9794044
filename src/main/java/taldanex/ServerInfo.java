package taldanex;

/**
 * Shared instance holding server names; loadText reads a named resource's text through TextLoader.
 */
public final class ServerInfo {

    public static ServerInfo instance = new ServerInfo();

    public String[] serverNames;

    public String loadText(String name) {
        return TextLoader.load(name);
    }
}
