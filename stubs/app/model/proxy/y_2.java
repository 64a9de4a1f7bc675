// Realm name that the first-commit code uses for io.realm.Realm (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class y_2 extends c0.e.y_2 {
  public y_2() {}
  public y_2(io.realm.internal.OsSharedRealm r) {}
  public interface a { void a(y_2 realm); }

  public l0_2 o; public l0_2 u(){return null;} public void b(){}
  /**
   * Lookups and copies return null here; Realm returns managed objects.
   */
  public <E> E a(Class<E> c, boolean d, java.util.List<String> ex){return null;}
  public <E extends f0_2> E a(E o, o_2... f){return null;}
}
