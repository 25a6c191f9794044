/*
 * Holds one coded entry's category, tier, text, mode, weight, score and enabled flag, and reports
 * whether its category lies in a low or high band.
 */
package taldanex;

public final class RangeEntry {
    public byte category;
    public byte tier;
    public String label;
    public String description;
    public byte mode;
    public short weight;
    public short score;
    public boolean enabled;
    public short code;
    // Range bounds and the flag values returned inside/outside a range.
    private static int[] limits = {15, 1, 0, 23, 25};

    /**
     * Category 0 to 15 returns limits[1] != 0, otherwise limits[2] != 0; the bounds are literals,
     * so only those two slots matter.
     */
    public boolean lowRangeFlag() {
        if (category >= 0 && category <= 15) { return limits[1] != 0; }
        else { return limits[2] != 0; }
    }

    /**
     * Category 24 yields limits[1] != 0, which is true; category 26 yields limits[2] != 0.
     */
    public boolean highRangeFlag() {
        if (category >= 23 && category <= 25) { return limits[1] != 0; }
        else { return limits[2] != 0; }
    }

    /**
     * The code argument comes first here but is stored last.
     */
    public RangeEntry(short _code, byte _category, byte _tier, String _label,
                      String _description, byte _mode, short _weight,
                      short _score, boolean _enabled) {
        this.category = _category;
        this.tier = _tier;
        this.label = _label;
        this.description = _description;
        this.mode = _mode;
        this.weight = _weight;
        this.score = _score;
        this.enabled = _enabled;
        this.code = _code;
    }
}
