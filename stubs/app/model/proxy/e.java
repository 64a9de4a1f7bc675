// Realm name that the first-commit code uses for io.realm.RealmMigration (the native callback form) (Realm Java): an alias in the
// chain of the in-memory Realm stand-in. Its members only let the generated proxies compile;
// nothing runs them here (the app calls the io.realm names).
package app.model.proxy;

public class e { public interface a { void a(i r, long o, long n); } }
