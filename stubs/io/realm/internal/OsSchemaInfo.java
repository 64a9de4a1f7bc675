// Stand-in for io.realm.internal.OsSchemaInfo (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public class OsSchemaInfo {
  public OsObjectSchemaInfo a(String n) { return null; }
  /**
   * Null for any name here, where Realm returns that class's schema.
   */
  public OsObjectSchemaInfo getObjectSchemaInfo(String n) { return null; }
}
