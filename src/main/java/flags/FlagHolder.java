package flags;

import taldanex.Entry;

public class FlagHolder extends FlagBase {

    public String toString() {
        return taldanex.StringDecoder.decode("29001A08107A595989CEE90A1062D08BCD555C57");
    }

    public FlagHolder(int i) {
        super.init();
        code = i;
    }

    // Picks the flag for entries at or above the threshold, or the one for entries below it.
    public boolean check(Entry entry) {
        // thresholdFlags holds the threshold at index 0, the flag for at-or-above at 1, and the
        // flag for below at 2.
        if (entry.level
                >= thresholdFlags[0]) {
            // Any nonzero value counts as true.
            return thresholdFlags[1]
                    != 0;
        }
        return thresholdFlags[2]
                != 0;
    }
}
