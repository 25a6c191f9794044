package values;

import taldanex.ValueProvider;

/**
 * Final class; the table and its single instance are held in static fields.
 */
public final class ValueTable implements ValueProvider {

    /**
     * Shared by every user of the class, not per instance.
     */
    private static int[] values;
    // Shared instance of this table.
    private static ValueTable world;

}
