// Stand-in for io.realm.internal.objectstore.OsObjectBuilder (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal.objectstore;

public class OsObjectBuilder {
  public OsObjectBuilder(io.realm.internal.Table t, java.util.Set<?> flags) {}
  public long builderPtr;
  public void a(long c, Long v) {}
  public void a(long c, Integer v) {}
  public void a(long c, String v) {}
  public void a(long c, Boolean v) {}
  public void a(long c, Double v) {}
  public io.realm.internal.UncheckedRow a() { return null; }
  public void b() {}
  public void addInteger(long c, Number v) {}
  public void addString(long c, String v) {}
  public void addBoolean(long c, Boolean v) {}
  public void addObject(long c, Object v) {}
  public void addObjectList(long c, java.util.List<?> v) {}
  /**
   * Gives null here, where Realm creates the object and returns its row; updateExistingObject does
   * nothing.
   */
  public io.realm.internal.UncheckedRow createNewObject() { return null; }
  public void updateExistingObject() {}
  public static void nativeAddNull(long p, long c) {}
}
