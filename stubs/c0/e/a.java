// Realm name that the first-commit code uses for io.realm.BaseRealm (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package c0.e;

public abstract class a {
  public a() {}
  public static class c {
    public app.model.proxy.BaseRealm a; public app.model.proxy.internal.Row b; public app.model.proxy.internal.ColumnInfo c; public boolean d; public java.util.List<String> e;
    public void a() {}
  }
  public static final ThreadLocal<app.model.proxy.BaseRealm.RealmObjectContext> n = new ThreadLocal<>();
  public long g;
  public void a() {}

  public app.model.proxy.RealmSession h; public io.realm.internal.OsSharedRealm j_2; public boolean w(){return false;} public void close(){}
}
