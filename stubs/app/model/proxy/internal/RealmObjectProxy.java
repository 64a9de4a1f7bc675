// Realm name that the first-commit code uses for io.realm.internal.RealmObjectProxy (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy.internal;

public interface RealmObjectProxy extends io.realm.internal.RealmObjectProxy {
  /**
   * getProxyState gives null here; Realm's proxies return their own state.
   */
  default app.model.proxy.ProxyState<?> getProxyState(){return null;} default app.model.proxy.ProxyState<?> x(){return null;}
  default void w(){} default void injectObjectContext(){} default void initRealmState(){}
  class CacheEntry<E> { public CacheEntry(int d, E o) {} public int a; public E b; public int minDepth; public E object; }
}
