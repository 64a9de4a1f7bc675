// Realm name that the first-commit code uses for io.realm.internal.ColumnInfo (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package c0.e.o1;

public abstract class c extends io.realm.internal.ColumnInfo {
  protected c(int n, boolean m) { super(n, m); }
  public void a(c s, c d) {}
}
