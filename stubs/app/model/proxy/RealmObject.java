// Realm name that the first-commit code uses for io.realm.RealmObject (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public abstract class RealmObject {
  /**
   * isManaged is always false; Realm's is true for managed objects.
   */
  public static boolean isFrozen(Object o){return io.realm.RealmObject.isFrozen(o);} public static boolean isValid(Object o){return io.realm.RealmObject.isValid(o);} public static boolean isManaged(Object o){return false;}
}
