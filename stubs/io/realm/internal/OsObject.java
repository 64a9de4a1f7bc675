// Stand-in for io.realm.internal.OsObject (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public class OsObject {
  /**
   * Always 0 here; Realm adds a row and returns its key.
   */
  public static long createRow(Table t) { return 0; }
  public static long createRowWithPrimaryKey(Table t, long col, Object pk) { return 0; }
}
