// Realm name that the first-commit code uses for io.realm.ManagedListOperator (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public abstract class ManagedList {
  public ManagedList(BaseRealm r, io.realm.internal.OsList l, Class c) {}
  public io.realm.internal.OsList osList;
  public abstract Object get(int i); public abstract void validateValue(Object v); public abstract void add(Object v);
  public abstract void set(int i, Object v); public abstract void insert(int i, Object v);
}
