/*
 * Plain holder of thirteen public int fields, each zero after the no-argument constructor runs.
 */
package taldanex;

public final class Values {

  public int field1;

  public int field2;

  public int field3;

  public int field4;

  public int field5;

  public int field6;

  public int field7;

  public int field8;

  public int field9;

  public int field10;

  public int field11;

  public int field12;

  public int field13;

  public Values() {}
}
