/*
 * Captures wall-clock creation time in milliseconds; elapsed starts at zero and the arrays start
 * null.
 */
package taldanex;

public final class Stopwatch {

  public long elapsed = 0;

  public long startTime;

  public short[] samples;

  public Entry[] entries;

  public Node[] nodes;

  public Stopwatch() {
    startTime = System.currentTimeMillis();
  }
}
