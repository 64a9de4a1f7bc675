// Stand-in for io.realm.internal.OsObjectStore (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public class OsObjectStore {
  /**
   * Always 0 here; Realm reads the stored version.
   */
  public static long getSchemaVersion(OsSharedRealm r) { return 0; }
  public static void nativeSetSchemaVersion(long p, long v) {}
}
