/*
 * Holds a position and size with an encoder chosen by Mapper.select, and derives shift and count
 * as quarter-differences from a stored baseline. The constructors fix the baseline in valueC and
 * index, and update then measures new size and valueA against it.
 */
package taldanex;

public final class ByteShifter {
  private static int[] bits = new int[4];
  public int valueC;
  public int index;
  static {
    // x & ~x is always 0, so bits[0] is 0 and flag starts false.
    bits[0] = 0x47 & ~0x47;
    bits[1] = 2;
    bits[2] = 5;
    bits[3] = 1;
  }
  public int valueA;
  public long total = 0L;
  public int shift;
  public Encoder encoder;
  public int size;
  public int valueB;
  public int count;
  public boolean flag = (bits[0] != 0);

  public byte packed;
  public Node node;

  public final void update(int size, int valueA) {
    this.size = size;
    this.valueA = valueA;
    // >> 2 divides by 4, rounding toward negative infinity: size 20 with valueC 8 gives 12 >> 2 =
    // 3, and -5 >> 2 gives -2.
    this.shift = (size -  this.valueC) >> bits[1];
    this.count = (valueA - this.index) >> bits[1];
    this.packed = (byte)bits[1];  
  }

  public ByteShifter(short encVal, short mapVal, int size, int valueA) {
    this.valueB = encVal;
    this.encoder = Mapper.select(mapVal);
    this.size = size;
    // The starting size and valueA are kept as the baseline that update subtracts.
    this.valueC = size;
    this.valueA = valueA;
    this.index = valueA;
    this.packed  = (byte) bits[3];
  }

  public ByteShifter(short encVal, short mapVal, int size, int valueA, int index, int packed) {
    this.valueB = encVal;
    this.encoder = Mapper.select(mapVal);
    this.valueC = index;
    this.index = valueA;
    this.size = index;
    this.valueA = packed;
    // This subtracts the size argument, since the size field already holds index, and count is
    // fixed at 5.
    this.shift = (index - size) >> bits[1];
    this.count = bits[2];
  }


}
