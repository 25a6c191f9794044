/*
 * Lazily created singleton holding a public GameService reference, which starts out null.
 */
package taldanex;

public final class GameCore {

    private static GameCore instance;

    public GameService service;

    public static GameCore getInstance() {
        if (instance == null) {
            instance = new GameCore();
        }
        return instance;
    }
}
