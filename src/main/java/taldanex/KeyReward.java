/*
 * Holds a public integer id, set by its constructor.
 */
package taldanex;

public final class KeyReward {

    public int id;

    public KeyReward(int id) {
        this.id = id;
    }
}
