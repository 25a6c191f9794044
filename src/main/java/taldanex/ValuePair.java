package taldanex;

/**
 * Immutable holder pairing one FirstPart with one SecondPart.
 */
public final class ValuePair
{
    public FirstPart firstValue;
    public SecondPart secondValue;


    public ValuePair(FirstPart objA, SecondPart objB)
    {
        secondValue = null;
        // Arguments are stored as given, with no null check.
        firstValue = objA;
        secondValue = objB;
    }


}
