// Realm name that the first-commit code uses for io.realm.Realm (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package c0.e;

public class y_2 extends app.model.proxy.Realm {
  public y_2() {}
}
