// Stand-in for io.realm.internal.ColumnInfo (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public abstract class ColumnInfo extends app.model.proxy.internal.ColumnInfo {
  protected ColumnInfo(int n, boolean mutable) { super(n, mutable); }
  /**
   * An empty body here; in Realm, generated subclasses copy column keys across.
   */
  public void copy(ColumnInfo s, ColumnInfo d) {}
}
