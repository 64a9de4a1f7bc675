// Realm name that the first-commit code uses for io.realm.internal.ColumnInfo (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy.internal;

/**
 * Column lookups return 0 and copies do nothing, unlike Realm's ColumnInfo.
 */
public abstract class ColumnInfo {
  protected ColumnInfo(int n, boolean m) { }
  protected final long a(String j, String r, io.realm.internal.OsObjectSchemaInfo s) { return 0; }
  protected final long addColumnDetails(String j, String r, io.realm.internal.OsObjectSchemaInfo s) { return 0; }
  public void copy(ColumnInfo s, ColumnInfo d) {}
  public void a(ColumnInfo s, ColumnInfo d) {}
  public void copyColumnInfo(ColumnInfo s, ColumnInfo d) {}
}
