// Stand-in for io.realm.internal.OsList (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public class OsList {
  public OsList(UncheckedRow r, long col) {}
  public long f;
  public long a() { return 0; }
  public void a(long i, long row) {}
  public Object a(long i) { return null; }
  /**
   * Always 0 here, and every write does nothing, unlike Realm's native-backed list.
   */
  public long size() { return 0; }
  public void setRow(long i, long row) {}
  public void removeAll() {}
  public void addRow(long row) {}
  public static void nativeRemoveAll(long p) {}
  public static void nativeAddRow(long p, long r) {}
  public static void nativeAddBoolean(long p, boolean v) {}
  public static void nativeSetBoolean(long p, long i, boolean v) {}
  public static void nativeInsertBoolean(long p, long i, boolean v) {}
}
