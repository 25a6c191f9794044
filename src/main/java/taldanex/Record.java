/*
 * Public mutable holder of a name, two shorts and an enabled flag.
 */
package taldanex;

public final class Record {

  public short first;

  public short second;

  public String name;

  /**
   * Starts false; the static block zeroes flagHolder[0] before any instance exists.
   */
  public boolean enabled = flagHolder[0] != 0;

  private static int[] flagHolder;

  static {
    flagHolder = new int[1];
    flagHolder[0] = 0;
  }

  public Record(String name, short first, short second) {
    this.first = first;
    this.second = second;
    this.name = name;
  }
}
