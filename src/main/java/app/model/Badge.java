/*
 * Holds one Realm-backed record made of an id, a name, a count and a label, and each field is read
 * and written through a pair of overridden accessors. Both constructors store their values through
 * those setters after giving a Realm proxy its object context.
 */
package app.model;

import app.model.proxy.j1;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Badge extends RealmObject implements j1 {

  public long id;
  public String name;
  public int count;
  public String label;

  public Badge() {
    // Defaults are id 0, count 0 and null for both strings.
    this(0L, null, 0, null);
    boolean isProxy = this instanceof RealmObjectProxy;
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    if (isProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public Badge(long id, String name, int count, String label) {
    // Realm proxies need their object context before the setters run.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // The f overloads are chosen by argument type: the long goes to id, the int to count and the
    // String to label, while h sets name.
    f(id);
    h(name);
    f(count);
    f(label);
  }

  @Override public long G() {
    return id;
  }

  @Override public void f(long l) {
    this.id = l;
  }

  @Override public String P() {
    return name;
  }

  @Override public void h(String s) {
    this.name = s;
  }

  @Override public int L() {
    return count;
  }

  @Override public void f(int i) {
    this.count = i;
  }

  @Override public String v() {
    return label;
  }

  @Override public void f(String txt) {
    this.label = txt;
  }

  /**
   * Returns the name field, read through P().
   */
  public String getDate() {
    return P();
  }
}
