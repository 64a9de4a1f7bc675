// Stand-in for io.realm.internal.OsObjectSchemaInfo (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public class OsObjectSchemaInfo {
  public static class Builder {
    public Builder(String name, int persisted, int computed) {}
    public Builder addPersistedProperty(String n, io.realm.RealmFieldType t, boolean pk, boolean idx, boolean req) { return this; }
    public Builder addPersistedProperty(String n, app.model.proxy.RealmFieldType t, boolean pk, boolean idx, boolean req) { return this; }
    public Builder addPersistedLinkProperty(String n, app.model.proxy.RealmFieldType t, String linked) { return this; }
    public Builder addPersistedLinkProperty(String n, io.realm.RealmFieldType t, String linked) { return this; }
    /**
     * Gives null here, and no property is recorded, where Realm returns the built schema.
     */
    public OsObjectSchemaInfo build() { return null; }
  }
  public static class a {
    public a(String name, int persisted, int computed) {}
    public a a(String n, io.realm.RealmFieldType t, boolean pk, boolean idx, boolean req) { return this; }
    public a a(String n, io.realm.RealmFieldType t, String linked) { return this; }
    public OsObjectSchemaInfo a() { return null; }
  }
}
