// Realm name that the first-commit code uses for io.realm.RealmList (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class d0_2<E> extends RealmList<E> {
  public d0_2() {}
  /**
   * Ignores all three arguments, unlike Realm's constructor, which binds the list to them.
   */
  public d0_2(Class<E> c, io.realm.internal.OsList l, c0.e.a r) {}
}
