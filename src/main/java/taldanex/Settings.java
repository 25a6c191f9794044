package taldanex;

public final class Settings
{
    public int mask;
    public boolean flagA;
    public boolean flagB;
    private static int[] values;
    static
    {
        values = new int[2];
        values[0] = -1;
        // x & (x ^ -1) is always 0, so flagB starts false and mask starts with all bits set.
        values[1] = 0x47 & (0x47 ^ -1);
    }

    public Settings()
    {
        mask = values[0];
        flagB = values[1] != 0;
    }
}
