// Stand-in for io.realm.internal.Table (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public class Table {
  public static final long NO_MATCH = -1;
  public long f;
  public long getNativePtr() { return 0; }
  public long a(long col, long v) { return 0; }
  public UncheckedRow d(long row) { return null; }
  public String c() { return null; }
  public void a(long col, long row, boolean isDefault) {}
  public void a(long col, long row, String v, boolean isDefault) {}
  public void a(long col, long row, long v, boolean isDefault) {}
  public void a(long col, long row, boolean v, boolean isDefault) {}
  public void a(long col, long row, double v, boolean isDefault) {}
  public UncheckedRow getUncheckedRow(long row) { return null; }
  /**
   * The findFirst methods give 0, a usable row key, never NO_MATCH as Realm does when nothing
   * matches; setters and checkImmutable do nothing.
   */
  public long findFirstLong(long col, long v) { return 0; }
  public long findFirstNull(long col) { return 0; }
  public long findFirstString(long col, String v) { return 0; }
  public void checkImmutable() {}
  public String getName() { return null; }
  public void setNull(long col, long row, boolean d) {}
  public void setString(long col, long row, String v, boolean d) {}
  public void setLong(long col, long row, long v, boolean d) {}
  public void setBoolean(long col, long row, boolean v, boolean d) {}
  public static void nativeSetString(long t, long c, long r, String v, boolean d) {}
  public static void nativeSetNull(long t, long c, long r, boolean d) {}
  public static void nativeSetLong(long t, long c, long r, long v, boolean d) {}
  public static void nativeSetBoolean(long t, long c, long r, boolean v, boolean d) {}
  public static void nativeSetDouble(long t, long c, long r, double v, boolean d) {}
  public static void nativeSetLink(long t, long c, long r, long v, boolean d) {}
  public static void nativeNullifyLink(long t, long c, long r) {}
  public static long nativeFindFirstInt(long t, long c, long v) { return 0; }
  public static long nativeFindFirstNull(long t, long c) { return 0; }
  public static long nativeFindFirstString(long t, long c, String v) { return 0; }

  public long a(String name){return 0;}
}
