// Realm name that the first-commit code uses for io.realm.DynamicRealmObject (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class j {
  public io.realm.ProxyState<j> f;
  public String v(String f){return null;} public long u(String f){return 0;} public void a(String f, Object v){} public void a(String f, long col, io.realm.RealmFieldType t){}
}
