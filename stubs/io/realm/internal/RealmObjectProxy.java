// Stand-in for io.realm.internal.RealmObjectProxy (Realm Java): compile surface for the generated proxies only; the
// in-memory stand-in never runs it (Realm's native store cannot load here).
package io.realm.internal;

public interface RealmObjectProxy {
  default void realm$injectObjectContext() {}
  default io.realm.ProxyState<?> realmGet$proxyState() { return null; }
  /**
   * The constructor stores neither argument here, unlike Realm's, so every field keeps its
   * default.
   */
  class CacheData<E> { public CacheData(int d, E o) {} public int a; public E b; public int minDepth; public E object; }
}
