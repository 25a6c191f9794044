/*
 * Declares a contract for objects with start, stop and reset lifecycle calls that also process
 * Event values.
 */
package taldanex;

public abstract interface Handler
{
  public abstract void start();
  
  public abstract void stop();
  
  public abstract void reset();
  
  public abstract void handle(Event event);
}
