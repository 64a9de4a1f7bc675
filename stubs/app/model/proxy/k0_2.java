// Realm name that the first-commit code uses for io.realm.RealmResults (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public abstract class k0_2<E> extends w_2<E> {
  /**
   * isLoaded is always false here, unlike Realm's RealmResults.
   */
  public boolean isLoaded(){return false;} public boolean c(){return false;} public Object d(){return null;}
}
