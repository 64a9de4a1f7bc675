// Stand-in for io.realm.RealmSchema (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm;

public class RealmSchema extends app.model.proxy.l0_2 {
  public static class ColumnIndices { public io.realm.internal.ColumnInfo a(Class<?> c) { return null; } }
  public ColumnIndices f;
}
