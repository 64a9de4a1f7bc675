// Realm name that the first-commit code uses for io.realm.internal.RealmObjectProxy (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package c0.e.o1;

public interface n extends io.realm.internal.RealmObjectProxy {
  default void w() {}
  default app.model.proxy.x_2<?> x() { return null; }
  class a<E> { public a(int d, E o) {} public int a; public E b; }
}
