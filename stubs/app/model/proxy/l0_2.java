// Realm name that the first-commit code uses for io.realm.RealmSchema (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class l0_2 extends RealmSchema {
  public static class ColumnIndices { public c0.e.o1.c a(Class<?> c) { return null; } }
  public ColumnIndices f;
  public j0_2 a(String n){return null;} public j0_2 b(String n){return null;}
}
