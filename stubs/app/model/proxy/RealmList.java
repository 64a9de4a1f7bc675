// Realm name that the first-commit code uses for io.realm.RealmList (Realm Java): an alias in the
// chain of the in-memory Realm stand-in, at its top: io.realm.RealmList, c0.e.d0_2 and d0_2
// extend it, so first() and isManaged() serve every spelling.
package app.model.proxy;

public class RealmList<E> extends java.util.ArrayList<E> {
  public RealmList() {}
  /**
   * Ignores its arguments; Realm's constructor would wrap the given OsList.
   */
  public RealmList(Class<E> c, io.realm.internal.OsList l, c0.e.a r) {}

  /** Model lists are held by the objects themselves, never by a native list. */
  public boolean isManaged() { return false; }
  public boolean c() { return isManaged(); }
  public E first() {
    if (isEmpty()) {
      throw new IndexOutOfBoundsException("The list is empty.");
    }
    return get(0);
  }
}
