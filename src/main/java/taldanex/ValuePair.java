package taldanex;

/**
 * Holder pairing one FirstPart with one SecondPart.
 */
public final class ValuePair
{
    public FirstPart firstValue;
    public SecondPart secondValue;


    public ValuePair(FirstPart first, SecondPart second)
    {
        secondValue = null;
        // Arguments are stored as given, with no null check.
        firstValue = first;
        secondValue = second;
    }


}
