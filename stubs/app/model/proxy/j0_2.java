// Realm name that the first-commit code uses for io.realm.RealmObjectSchema (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class j0_2 {
  public interface c { void a(j o); }
  public io.realm.internal.Table c_3;
  public j0_2 a(String f, Class<?> t, k... a){return this;} public j0_2 b(String f, j0_2 s){return this;} public j0_2 a(String f, j0_2 s){return this;}
  /**
   * Every step ignores its arguments and returns this, where Realm's changes the schema.
   */
  public j0_2 d(String f){return this;} public j0_2 a(String f){return this;} public j0_2 a(String o, String n){return this;} public j0_2 a(c fn){return this;}
}
