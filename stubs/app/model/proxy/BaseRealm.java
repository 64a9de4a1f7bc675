// Realm name that the first-commit code uses for io.realm.BaseRealm (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

/**
 * checkIfValid never throws in this stub, unlike Realm, which throws IllegalStateException on a
 * closed Realm or a wrong thread; getPath gives null, not the file path.
 */
public abstract class BaseRealm extends c0.e.a {
  public BaseRealm() {}
  public static class ObjectContext extends c0.e.a.c {
    public BaseRealm realm; public app.model.proxy.internal.Row row; public app.model.proxy.internal.ColumnInfo columnInfo; public boolean acceptDefaultValue; public java.util.List<String> excludeFields; public java.util.List<String> excludedFields;
    public void clear(){}
  }
  public static class RealmObjectContext extends ObjectContext {
    public app.model.proxy.internal.ColumnInfo getColumnInfo(){return null;} public BaseRealm getRealm(){return null;} public app.model.proxy.internal.Row getRow(){return null;} public boolean getAcceptDefaultValue(){return false;} public java.util.List<String> getExcludeFields(){return null;}
    public void set(BaseRealm r, io.realm.internal.Row row, app.model.proxy.internal.ColumnInfo ci, boolean d, java.util.List<String> ex){}
  }
  public static final ThreadLocal<RealmObjectContext> objectContext = n;

  public BaseRealm(io.realm.internal.OsSharedRealm r) {}
  public BaseRealm(FileUtils c, Object x, io.realm.internal.OsSharedRealm.VersionID v) {}
  public long threadId; public RealmSession configuration; public io.realm.internal.OsSharedRealm sharedRealm;
  public void checkIfValid(){} public <E> E get(Class<E> c, long row, boolean d, java.util.List<String> ex){return null;} public String getPath(){return null;} public boolean isFrozen(){return false;}
  public BaseRealm freeze(){return null;} public RealmSchema getMediator(){return null;}
}
