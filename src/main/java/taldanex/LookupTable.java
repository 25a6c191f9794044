package taldanex;

public final class LookupTable {

    /**
     * Seven codes, one per constructor kind 0 to 6; the array is static and shared by every
     * instance.
     */
    private static int[] codes = new int[]{647, 1182, 1181, 643, 645, 676, 1119};

    /**
     * Neither constructor sets extra, so it stays 0 unless assigned directly.
     */
    public int extra;
    public boolean enabled;
    public String label;
    public int first;
    public int second;
    public int third;
    public int value;

    /**
     * Leaves every field at its default: numbers 0, enabled false, label null.
     */
    public LookupTable() {
    }

    public LookupTable(final int kind, final int op1, final int op2, final String label, final int type,
                       final boolean enabled) {
        // Pick the code for this kind; an unknown kind leaves value at 0.
        switch (kind) {
            case 0:
                // Kind is used as the array index, so kind 2, for example, gives codes[2], which
                // is 1181.
                this.value = codes[0];
                break;
            case 1:
                this.value = codes[1];
                break;
            case 2:
                this.value = codes[2];
                break;
            case 3:
                this.value = codes[3];
                break;
            case 4:
                this.value = codes[4];
                break;
            case 5:
                this.value = codes[5];
                break;
            case 6:
                this.value = codes[6];
                break;
            default:
                break;
        }
        this.first = op1;
        this.second = op2;
        this.label = label;
        // The type argument is stored in third.
        this.third = type;
        this.enabled = enabled;
    }
}
