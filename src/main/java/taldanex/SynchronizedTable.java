/*
 * A Hashtable that overrides clear, put, get and remove only to delegate each to the parent under
 * the table's own lock.
 */
package taldanex;

import java.util.Hashtable;

public final class SynchronizedTable
  extends Hashtable {

  public final synchronized void clear() {
    super.clear();
  }

  public final synchronized Object put(Object key, Object value) {
    return super.put(key, value);
  }

  public final synchronized Object get(Object key) {
    return super.get(key);
  }

  public final synchronized Object remove(Object key) {
    return super.remove(key);
  }
}
