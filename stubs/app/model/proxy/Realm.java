// Realm name that the first-commit code uses for io.realm.Realm (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class Realm extends BaseRealm {
  public RealmSchema schema;

  public RealmSchema o; public RealmSchema u(){return null;} public RealmSchema getSchema(){return null;} public io.realm.internal.Table getTable(Class<?> c){return null;}
  public <E> E createObjectInternal(Class<E> c, Object pk, boolean d, java.util.List<String> ex){return null;}
  public <E> E createObjectInternal(Class<E> c, boolean d, java.util.List<String> ex){return null;}
  /**
   * copyToRealm gives null in this stub; Realm's returns the managed copy.
   */
  public <E> E copyToRealm(E o, ImportFlag... f){return null;}
  public <E> E a(Class<E> c, Object pk, boolean d, java.util.List<String> ex){return null;}
  public <E> E get(Class<E> c, long row, boolean d, java.util.List<String> ex){return null;}
}
