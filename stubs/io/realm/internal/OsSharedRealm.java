// Stand-in for io.realm.internal.OsSharedRealm (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public class OsSharedRealm {
  public interface MigrationCallback { void onMigrationNeeded(OsSharedRealm r, long o, long n); }
  public interface InitializationCallback { void onInit(OsSharedRealm r); }
  public static class VersionID {}
  public VersionID getVersionID() { return null; }
  /**
   * Transactions do nothing here, unlike Realm's write transactions.
   */
  public void beginTransaction() {}
  public void commitTransaction() {}
  public long getNativePtr() { return 0; }
}
