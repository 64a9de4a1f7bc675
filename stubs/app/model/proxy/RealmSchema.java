// Realm name that the first-commit code uses for io.realm.RealmSchema (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

/**
 * getTable and getColumnInfo give null here; Realm's schema returns the class's table and column
 * info.
 */
public class RealmSchema {
  public static class ColumnIndices { public app.model.proxy.internal.ColumnInfo a(Class<?> c) { return null; } public app.model.proxy.internal.ColumnInfo getColumnInfo(Class<?> c) { return null; } }
  public void a() {}
  public ColumnIndices f;
  public io.realm.internal.Table b(Class<?> c) { return null; }
  public void checkIndices(){} public ColumnIndices columnIndices; public io.realm.internal.Table getTable(Class<?> c){return null;} public io.realm.internal.ColumnInfo getColumnInfo(Class<?> c){return null;}
}
