/*
 * Lazily created singleton with no state or behaviour of its own.
 */
package taldanex;

public final class GameService {

    private static GameService instance;

    public static GameService getInstance() {
        if (instance == null) {
            instance = new GameService();
        }
        return instance;
    }
}
